/*
 * Wraps a JSONObject and computes a canonical string once, at construction. jsonToMap turns the
 * object into plain maps and lists, then formatMap sorts the keys and renders each entry through
 * EntryFormatter and ValueFormatter. Equality and hashing use only that string, so objects whose
 * keys or list elements differ only in order compare equal. decodeString turns the encoded
 * literals into the labels used across the package.
 */
package app.download

import app.util.ToStringHelper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class JsonWrapper @Throws(JSONException::class) constructor(
    @JvmField val json: JSONObject
) {
    @JvmField
    val canonicalString: String

    init {
        // Computed once here, so equals and hashCode compare a stored string instead of walking
        // the JSON again.
        canonicalString = formatMap(jsonToMap(json))
    }

    companion object {
        /**
         * Shared and filled on first use; null means decodeString has not yet run.
         */
        @JvmField
        var xorKey: CharArray? = null
        private lateinit var joinSeparator: String
        private lateinit var prefix: String

        init {
            initStrings(false)
        }

        // XORs each character with a lazily generated key table.
        @JvmStatic
        fun decodeString(input: String): String {
            var key = xorKey
            if (key == null) {
                key = CharArray(32767)
                xorKey = key
                var cursor = 3
                for (i in 0 until 32767) {
                    cursor = (cursor + (cursor xor i) + 83) % 63
                    key[i] = cursor.toChar()
                }
            }
            val out = CharArray(input.length)
            val chars = input.toCharArray()
            for (index in 0 until input.length) {
                // Each output char starts at zero, so adding the XOR result simply sets it.
                out[index] = out[index] + (chars[index].code xor key[index].code)
            }
            return String(out)
        }

        @JvmStatic
        fun initStrings(runTwice: Boolean) {
            if (runTwice) initStrings(false)
            joinSeparator = decodeString("")
            prefix = decodeString("")
        }

        // Arrays become lists, nested objects become maps and JSON nulls become null.
        @JvmStatic
        @Throws(JSONException::class)
        fun jsonToMap(source: JSONObject): LinkedHashMap<String, Any?> {
            val keys = source.keys()
            val sequence: Sequence<String> = keys.asSequence()
            val container = LinkedHashMap<String, Any?>()
            for (keyName in sequence) {
                val value = source.get(keyName)
                val mappedValue: Any? = if (value is JSONArray) {
                    // An array becomes an object keyed by index strings and goes through the same
                    // recursion, so its elements get the same null, map and list conversion. The
                    // values are then taken back as a list.
                    val indexed = (0 until value.length()).associate { index ->
                        Pair(index.toString(), value.get(index))
                    }
                    jsonToMap(JSONObject(indexed)).values.toList()
                } else if (value is JSONObject) {
                    jsonToMap(value)
                } else if (value == JSONObject.NULL) {
                    null
                } else {
                    value
                }
                container[keyName] = mappedValue
            }
            return container
        }
    }

    fun formatMap(map: Map<String, *>): String {
        // toSortedMap orders keys by natural String order, so the output does not depend on
        // insertion order; keys b then a render a first.
        val entrySet = map.toSortedMap().entries
        return entrySet.joinToString(
            separator = joinSeparator,
            prefix = "",
            postfix = "",
            transform = EntryFormatter(this)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so an instance of a subclass never equals a JsonWrapper.
        if (JsonWrapper::class.java != other?.javaClass) return false
        other as JsonWrapper
        return canonicalString == other.canonicalString
    }

    override fun hashCode(): Int = canonicalString.hashCode()
    override fun toString(): String {
        return ToStringHelper.appendAndClose(StringBuilder(prefix), canonicalString, ')')
    }
}
