package app.drm

import android.content.Context
import config.ClientHolder
import config.DeviceEntry
import config.DeviceRegistry
import config.DeviceSlot
import deviceid.DrmProvisionAgent

/**
 * What the secure-message client is configured with: the app, the agent that provisions the device, and the
 * device's identities: the primary one is the device id that the agent made.
 */
class ClientContext(
    private val context: Context,
    @JvmField val drmProvisionAgent: DrmProvisionAgent,
) : ClientHolder {
    @JvmField
    val drmAgent: DrmProvisionAgent = drmProvisionAgent

    @JvmField
    val devices = Devices()

    init {
        devices.getRegistry().put(DeviceSlot.PRIMARY, DeviceEntry(Scheme.ESN, drmProvisionAgent.cdmSession.fullId, Scheme.ESN))
    }

    fun getContext(): Context = context

    fun getUserAgent(): String = context.packageName

    class Devices {
        private val registry = DeviceRegistry()

        fun getRegistry(): DeviceRegistry = registry
    }

    /** How the device's identity is known to the backend. */
    enum class Scheme { ESN }
}
