package deviceid

import com.netflix.mediaclient.android.app.Status
import platform.activity.StatusConstants

// Runs the owner's steps one after another while the status stays OK, then passes the final status on.
internal class ExecuteContinuation(private val owner: DrmProvisionAgent) {

    suspend operator fun invoke() {
        var status: Status? = owner.ensureProvisioned()
        if (status == StatusConstants.OK) {
            status = owner.awaitReady(owner)
        }
        if (status == StatusConstants.OK) {
            status = owner.provisionDrm()
        }
        owner.setStatus(status!!)
    }

    companion object {
        private lateinit var stateErrorMessage: String

        fun initStrings(reset: Boolean) {
            if (reset) {
                initStrings(false)
            }
            stateErrorMessage = DeviceIdBlobCallback.xorString("")
        }

        init {
            initStrings(false)
        }
    }
}
