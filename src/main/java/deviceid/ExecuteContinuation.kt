package deviceid

import platform.activity.StatusConstants

// Runs the owner's steps one after another while the status stays OK, then passes the final status on.
internal class ExecuteContinuation(private val owner: AppVersionStateAdapter) {

    suspend operator fun invoke() {
        var status = owner.ensureProvisioned()
        if (status == StatusConstants.OK) {
            status = AppVersionStateAdapter.awaitReady(owner)
        }
        if (status == StatusConstants.OK) {
            status = owner.provisionDrm()
        }
        owner.setStatus(status)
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
