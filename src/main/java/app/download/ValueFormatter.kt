/*
 * Renders one value for the canonical string. Maps go back through the wrapper's formatMap, and
 * lists are sorted by text, with each element rendered by a new ValueFormatter, recursing to any
 * depth.
 */
package app.download

internal class ValueFormatter(private val receiver: JsonWrapper) : Function1<Any?, String> {
    companion object {
        private lateinit var separator: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(runTwice: Boolean) {
            if (runTwice) initStrings(false)
            separator = JsonWrapper.decodeString("")
        }
    }

    /**
     * Unlike EntryFormatter's fallback, a plain value prints on its own, and null gives "null".
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): String = when (value) {
        is Map<*, *> -> receiver.formatMap(value as Map<String, *>)
        is List<*> -> value.sortedWith(
            comparator = ToStringComparator()
        ).joinToString(
            separator = separator, prefix = "",
            postfix = "",
            transform = ValueFormatter(receiver)
        )
        else -> value.toString()
    }
}
