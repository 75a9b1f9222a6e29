/*
 * Bundles a request key with the shared flow handed to subscribers and the job that collects for
 * it, so one entry can be cached per key. Equality, hashing and the text form all cover all three
 * fields.
 */
package app.download

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import nrts.NrtsRequest as RequestKey

class CacheEntry(
    @JvmField val key: RequestKey,
    @JvmField val flow: MutableSharedFlow<Any?>,
    @JvmField val collectJob: Job
) {
    companion object {
        private lateinit var labelCollector: String
        private lateinit var labelFlow: String
        private lateinit var labelPrefix: String

        /**
         * The labels are filled once, when the companion is first loaded, before any toString call
         * can read them.
         */
        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(runTwice: Boolean) {
            // With true, the body runs twice and the labels are assigned again with the same
            // decoded values.
            if (runTwice) initStrings(false)
            labelCollector = JsonWrapper.decodeString("")
            labelFlow = JsonWrapper.decodeString("")
            labelPrefix = JsonWrapper.decodeString("")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheEntry) return false
        if (key != other.key) return false
        if (flow != other.flow) return false
        if (collectJob != other.collectJob) return false
        return true
    }

    /**
     * Combines the three field hashes with the multiply-by-31 scheme, so entries that are equal
     * under equals also hash alike.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = result * 31 + flow.hashCode()
        result = result * 31 + collectJob.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder(labelPrefix)
        sb.append(key)
        sb.append(labelFlow)
        sb.append(flow)
        sb.append(labelCollector)
        sb.append(collectJob)
        return sb.append(')').toString()
    }
}
