/*
 * Turns encoded string literals back into text with a XOR key table built on first use, and hands
 * out a process-wide DefaultSettingsHolderT created on first request.
 */
package com.netflix.mediaclient.util

import android.app.Application
import android.content.Context
import kotlin.jvm.internal.DefaultConstructorMarker

class StringDecryptor private constructor() {

    constructor(marker: DefaultConstructorMarker?) : this()

    /**
     * Returns the cached instance without locking; otherwise it locks and checks again, so
     * concurrent first calls build it only once, from the application context.
     */
    fun getInstance(context: Context): DefaultSettingsHolderT {
        DefaultSettingsHolderT.instance?.let { return it }
        // Double-checked creation of the shared instance
        return synchronized(this) {
            DefaultSettingsHolderT.instance
                ?: DefaultSettingsHolderT(context.applicationContext as Application).also {
                    DefaultSettingsHolderT.instance = it
                }
        }
    }

    companion object {
        @JvmField
        var xorKey: CharArray? = null

        @JvmStatic
        fun decrypt(cipherTxt: String): String {
            // The key table is built on the first call only; each entry is a value from 0 to 62
            // taken from a running recurrence, e.g. index 0 gives (3 + (3 xor 0) + 63) % 63 = 6.
            if (xorKey == null) {
                val re = CharArray(32767)
                xorKey = re
                var s = 3
                for (i in 0 until 32767) {
                    s = (s + (s xor i) + 63) % 63
                    re[i] = s.toChar()
                }
            }
            val key = xorKey!!
            val result = CharArray(cipherTxt.length)
            val cipherCh = cipherTxt.toCharArray()
            for (i in cipherTxt.indices) {
                // result starts zero-filled, so each output char is the input char XORed with the
                // key char at the same index; applying decrypt twice returns the input.
                result[i] = (result[i].code + (cipherCh[i].code xor key[i].code)).toChar()
            }
            return String(result)
        }
    }

}
