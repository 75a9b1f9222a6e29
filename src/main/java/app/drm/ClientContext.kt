package app.drm

import android.content.Context
import config.ClientHolder
import config.DeviceRegistry
import deviceid.DrmProvisionAgent

/** What the secure-message client is configured with: the app, the agent that provisions the device, its identities. */
class ClientContext(
    private val context: Context,
    @JvmField val drmProvisionAgent: DrmProvisionAgent,
) : ClientHolder {
    @JvmField
    val drmAgent: DrmProvisionAgent = drmProvisionAgent

    @JvmField
    val devices = Devices()

    fun getContext(): Context = context

    fun getUserAgent(): String = context.packageName

    class Devices {
        private val registry = DeviceRegistry()

        fun getRegistry(): DeviceRegistry = registry
    }
}
