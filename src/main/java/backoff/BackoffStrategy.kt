package backoff

import kotlin.math.min
import kotlin.math.pow
import kotlin.random.Random

/**
 * Exponential backoff with jitter: the n-th delay is [startDelayMs] times [base] to the n, at most [maxDelayMs],
 * spread by up to [jitter] of itself either way. Once the delays handed out add up to [maxTotalDelayMs] there is
 * no next one until [reset].
 */
class BackoffStrategy(
    private val startDelayMs: Int,
    private val jitter: Double,
    private val base: Double,
    private val maxDelayMs: Int,
    private val maxTotalDelayMs: Int,
) {
    private var attempt = 0
    private var totalDelayMs = 0L

    fun hasNext(): Boolean = totalDelayMs < maxTotalDelayMs

    fun nextDelay(): Long {
        val delay = min(startDelayMs * base.pow(attempt++), maxDelayMs.toDouble())
        val spread = (delay * (1 + jitter * (2 * Random.nextDouble() - 1))).toLong()
        totalDelayMs += spread
        return spread
    }

    fun reset() {
        attempt = 0
        totalDelayMs = 0
    }
}
