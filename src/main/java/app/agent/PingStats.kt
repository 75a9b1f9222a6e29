package app.agent

data class PingStats(
    var close: Int = 0,
    var ping: Int = 0,
    var other: Int = 0,
) {
    override fun toString(): String =
        StringBuilder(toStringStart).append(close).append(toStringSep).append(ping).append(toStringOpen)
            .append(other).append(')').toString()

    companion object {
        lateinit var toStringOpen: String
        lateinit var toStringSep: String
        lateinit var toStringStart: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            toStringOpen = ContinuationState.decrypt("")
            toStringSep = ContinuationState.decrypt("")
            toStringStart = ContinuationState.decrypt("")
        }
    }
}
