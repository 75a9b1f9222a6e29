package com.netflix.mediaclient.ui.common.compose

internal class EmptyUiEventHandler : UiEventHandler {
    override fun onUiEvent(uiEvent: UiEvent) = Unit

    companion object {
        /** The code's hidden strings stay as they are: like UnityPlayerActivity.adjustValue, returns its argument. */
        internal fun kX(value: String): String = value

        // Reverses the XOR obfuscation applied to string constants, using a lazily built key table.
        internal fun decryptString(input: String): String {
            if (keyTable == null) {
                keyTable = CharArray(Short.MAX_VALUE.toInt())
                var i = '?'.code and 3
                for (xor_index in 0 until Short.MAX_VALUE.toInt()) {
                    val newValue = xor_index xor i
                    i = (i + newValue + 39) % 63
                    keyTable!![xor_index] = i.toChar()
                }
            }
            val decrypted = CharArray(input.length)
            val chars = input.toCharArray()
            for (idx in input.indices) {
                decrypted[idx] = (chars[idx].code xor keyTable!![idx].code).toChar()
            }
            return String(decrypted)
        }

        private var keyTable: CharArray? = null
    }
}
