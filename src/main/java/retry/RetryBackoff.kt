package retry

/** Waits between retries that double from one second, for as many retries as it allows. */
class RetryBackoff(private val maxRetries: Int = 5, private val firstDelayMs: Long = 1000L) {
    private var retries = 0

    fun canRetry(): Boolean = retries < maxRetries

    fun nextDelayMs(): Long = firstDelayMs shl retries++
}
