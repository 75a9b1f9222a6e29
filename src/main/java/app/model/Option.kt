/*
 * Option is a value holding an enabled flag and an optional label, with equality over both fields.
 * OptionSerializer.deserialize builds it through the bitmask constructor. Bit value 1 marks that
 * enabled was read, and bit value 2 marks that label was read. The companion's decode builds a
 * shared character table on its first call and reuses it for every later call. Every user-visible
 * text in these files, including log messages, descriptor names and toString pieces, comes from
 * decode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model

import kotlinx.serialization.internal.throwMissingFieldException

class Option(val enabled: Boolean, val label: String?)
{

        /**
         * The mask constructor requires bit 1. Without it, the constructor throws before any field
         * is set. Label is kept only when bit 2 is set. For example, i = 1 yields a null label
         * whatever label is passed.
         */
        constructor(i: Int, enabled: Boolean, label: String?) : this(
            kotlin.run {
                // the first field is required; fail on a missing one before using the values
                if (1 != (i and 1)) {
                    throwMissingFieldException(i, 1, OptionSerializer.descriptor)
                }
                enabled
            },
            if ((i and 2) == 0) null else label
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Option) {
                return false
            }
            if (enabled != other.enabled) {
                return false
            }
            if (label != other.label) {
                return false
            }
            return true
        }

        /**
         * Combines the fields as enabled.hashCode() * 31 + label hash, where a null label counts
         * as 0. This agrees with equals, which compares both fields.
         */
        override fun hashCode(): Int {
            val i = enabled.hashCode() * 31
            return i + (label?.hashCode() ?: 0)
        }

        override fun toString(): String {
            // Places decoded prefix and separator text around the two field values and ends with
            // ')'.
            return StringBuilder(decode("")).append(enabled).append(decode("")).append(label).append(')').toString()
        }


        companion object {

            /**
             * Stays null until the first decode call fills it, and every later call shares it.
             */
            var keyTable: CharArray? = null

            val serialization = OptionCompanion()

            // XORs each char with a key table generated on first use
            fun decode(s: String): String {
                var table = keyTable
                // Each entry is i1 = (i1 + (i1 xor i2) + 39) % 63, so every entry lies in 0..62.
                // For i2 = 0 with the start value 3, the entry is (3 + 3 + 39) % 63 = 45.
                if (table == null) {
                    table = CharArray(32767)
                    keyTable = table
                    var i1 = 3
                    var i2 = 0
                    while (i2 < 32767) {
                        i1 = (i1 + (i1 xor i2) + 39) % 63
                        table[i2] = i1.toChar()
                        i2 = (i2 + 1)
                    }
                }

                // cs starts zero-filled, so the addition below leaves each output char as input
                // code XOR table code. Output length equals input length.
                val cs = CharArray(s.length)
                val cs1 = s.toCharArray()

                var i2 = 0
                while (i2 < s.length) {
                    cs[i2] = (cs[i2].code + (cs1[i2].code xor table[i2].code)).toChar()
                    i2 = (i2 + 1)
                }
                return cs.concatToString()
            }
        }
}
