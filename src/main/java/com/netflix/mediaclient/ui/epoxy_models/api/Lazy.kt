/*
 * A read-only property delegate that runs its initializer on the first read and then returns the
 * cached result. The companion builds a character key table on first use and uses it to XOR-decode
 * strings. Its `initStrings` fills the private name fields through that decoder, and it runs once
 * when the companion is initialized.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@Suppress("unused")
class Lazy<T, V>(private val initializer: (thisRef: T, property: KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
    @Suppress("ObjectPropertyName", "PrivatePropertyName", "unused")
    object EMPTY

    /**
     * Holds the `EMPTY` sentinel until the first read, so a null result from the initializer is
     * still cached, because null is not equal to `EMPTY`.
     */
    private var value: Any? = EMPTY

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value == EMPTY) {
            value = initializer(thisRef, property)
        }
        return value as V
    }
    companion object {
        @JvmField
        var keyTable: CharArray? = null

        // Decodes a string by XOR-ing each char with a generated key table
        @JvmStatic
        fun decryptString(value: String): String {
            if (keyTable == null) {
                // Built only once, on the first call. Each entry is the running index reduced
                // modulo 63, and the index stays positive, so every entry lies in 0..62. Input
                // longer than 32767 chars would index past the table.
                keyTable = CharArray(32767).apply {
                    var index = 3
                    for (i in 0..32766) {
                        index += (index xor i) + 46
                        index %= 63
                        this[i] = (index).toChar()
                    }
                }
            }

            val result = CharArray(value.length)
            val array = value.toCharArray()
            for (i in value.indices) {

                // Each char is XOR-ed with the table entry at the same position, so decoding an
                // already decoded string gives back the input.
                result[i] = (array[i].toInt() xor keyTable!![i].toInt()).toChar()
            }
            return String(result)
        }
        @JvmStatic
        fun initStrings(apply: Boolean) {
            if (apply) {
                initStrings(false)
            }
            initializerParamName = decryptString("")
            propertyParamName = decryptString("")
        }
        private lateinit var initializerParamName: String
        private lateinit var propertyParamName: String

        init {
            initStrings(false)
        }
    }
}
