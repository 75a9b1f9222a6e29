/*
 * Accumulates non-negative samples into a running count, sum, minimum and maximum, plus a sum of
 * squares only when collectsSquaresSum is set, and turns them into a SummaryStatistics once at
 * least one sample has been added.
 */
package app.metrics

import com.netflix.cl.model.SummaryStatistics
import com.unity3d.player.UnityPlayerActivity
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import logging.BaseCompanion

class SummaryAccumulator(
    name: String,
    val collectsSquaresSum: Boolean
) {
    internal var count = 0L
    internal var sum = 0.0
    private var sumOfSquares = 0.0
    /**
     * Min and max start at opposite extremes, so the first accepted sample replaces both. For
     * example, a single sample of 2.0 gives min = max = 2.0.
     */
    internal var min = Double.MAX_VALUE
    internal var max = -Double.MAX_VALUE

    fun addSample(sample: Double) {
        // Negative samples are dropped without touching any field. NaN is dropped too, because the
        // comparison is false. Samples 3.0 and -1.0 leave count 1 and sum 3.0.
        if (sample >= 0.0) {
            count++
            sum += sample
            if (collectsSquaresSum) {
                sumOfSquares += sample * sample
            }
            if (sample < min) min = sample
            if (sample > max) max = sample
        }
    }

    fun hasSamples() = count > 0L

    fun toSummaryStatistics(): SummaryStatistics? {
        // Returns null when no sample was accepted, so min and max are never reported at their
        // starting extremes.
        return if (hasSamples()) SummaryStatistics(
            min,
            max,
            takeIf { collectsSquaresSum }?.sumOfSquares,
            count,
            sum
        ) else null
    }

    companion object : BaseCompanion(
        UnityPlayerActivity.adjustValue("3E151F0701130A041C0D152E001E151217172A111900")
    ) {
        private val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
    }
}
