/*
 * Turns one map entry into text for JsonWrapper's canonical form. Nested maps go back through the
 * wrapper's formatMap, lists are sorted by their string form and joined, and any other value falls
 * back to the entry's own toString.
 */
package app.download

internal class EntryFormatter(private val receiver: JsonWrapper) : Function1<Map.Entry<String, *>, String> {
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

    override fun invoke(entry: Map.Entry<String, *>): String =
        formatEntry(entry)

    /**
     * Lists are sorted before joining, so the order of elements in the source does not change the
     * output. Each element goes through ValueFormatter, which recurses the same way.
     */
    @Suppress("UNCHECKED_CAST")
    fun formatEntry(entry: Map.Entry<String, *>): String = when (
        val value = entry.value) {
        is Map<*, *> -> receiver.formatMap(value as Map<String, *>)
        is List<*> -> value.sortedWith(
            comparator = ToStringComparator()
        ).joinToString(
            separator = separator, prefix = "",
            postfix = "",
            transform = ValueFormatter(receiver)
        )
        else -> entry.toString()
    }
}
