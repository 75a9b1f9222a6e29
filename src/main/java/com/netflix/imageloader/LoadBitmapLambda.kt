/*
 * Loads a bitmap for a URL from the repository into a Compose produce-state scope, publishing null
 * first and then a Result that holds the bitmap or the caught error. A companion also maps a
 * string to another string by XOR against a key table it generates once.
 */
package com.netflix.imageloader

import android.graphics.Bitmap
import androidx.compose.runtime.ProduceStateScope as DefaultSettingsHolderT1

internal class LoadBitmapLambda(
    private val url: String?,
    private val repository: ImageRepository,
) {
    suspend operator fun invoke(channel: DefaultSettingsHolderT1<Result<Bitmap?>?>) {
        // Null means the load is still pending, so observers can tell it apart from a finished
        // Result.
        channel.value = null
        channel.value = (
            try {
                if (url == null) {
                    Result.failure(IllegalArgumentException("url is null"))
                } else {
                    Result.success(repository.loadBitmap(url))
                }
            } catch (throwable: Throwable) {
                Result.failure(throwable)
            }
        )
    }

    companion object {
        @JvmField
        var xorKey: CharArray? = null

        // XOR-decodes a string against a lazily generated key table.
        @JvmStatic
        fun decryptString(string: String): String {
            // The table is built on the first call and shared by later calls; the modulo keeps
            // each entry in 0..62.
            if (xorKey == null) {
                val keyBuffer = CharArray(32767)
                xorKey = keyBuffer
                var seed = 3
                for (index in 0 until 32767) {
                    seed = ((seed xor index) + seed + 43) % 63
                    keyBuffer[index] = seed.toChar()
                }
            }
            val key = xorKey!!
            val result = CharArray(string.length)
            val codes = string.toCharArray()
            for (index in string.indices) {
                result[index] = (result[index].code + (codes[index].code xor key[index].code)).toChar()
            }
            return String(result)
        }
    }
}
