package app.agent

import app.jallenor.Clock

data class SessionTracker(
    var state: ErrorCode = ErrorCode.IDLE,
) {
    var ready: Boolean = true
    var startTime: Long = Clock.now()
    var connected: Boolean = false

    var errorCode: Int = 0

    var endTime: Long = 0

    var attempts: Int = 0

    val elapsedTime: Long
        get() = endTime - startTime

    /** True while a connection is under way or up (CONNECTING or CONNECTED), so no other start is made. */
    val isFinished: Boolean
        get() = state == ErrorCode.CONNECTING || state == ErrorCode.CONNECTED

    fun reset() {
        attempts = 0
        ready = true
    }

    override fun toString(): String =
        StringBuilder(toStringPrefix).append(state).append(')').toString()

    companion object {
        lateinit var stateArgName: String
        lateinit var setStateArgName: String
        lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            stateArgName = ContinuationState.decrypt("")
            setStateArgName = ContinuationState.decrypt("")
            toStringPrefix = ContinuationState.decrypt("")
        }
    }
}
