package app.text

import android.content.Context

/**
 * Makes [LocalizedString]s, and formats string resources with named arguments. It keeps each
 * resource's pattern once read, until [reset] (the language may have changed).
 */
class LocalizedStringFactory(patterns: MutableMap<Int, String>?) {
    private val patterns = patterns ?: HashMap()

    fun create(pattern: String): LocalizedString = LocalizedString(pattern)

    /**
     * Formats string resource [resId] with [args], each a name of the pattern and its value.
     */
    fun localize(resId: Int, context: Context, vararg args: Pair<String, Any>): String {
        val pattern = synchronized(patterns) { patterns.getOrPut(resId) { context.getString(resId) } }
        return create(pattern).apply { this.args.putAll(args) }.format()
    }

    fun reset() = synchronized(patterns) { patterns.clear() }

    companion object {
        /**
         * The hidden-string helper of the code: returns its argument as it is.
         */
        @JvmStatic
        fun decode(value: String): String = value
    }
}
