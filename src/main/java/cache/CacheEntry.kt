package cache

/** One line of the GraphQL request log, built up as the request goes. */
class CacheEntry(capacity: Int) {
    private val parts = ArrayList<String>(capacity)

    fun append(part: String) {
        parts.add(part)
    }

    /** Replaces the last part with [part]. */
    fun update(part: String) {
        if (parts.isNotEmpty()) parts[parts.size - 1] = part else parts.add(part)
    }

    override fun toString(): String = parts.joinToString(" ")
}
