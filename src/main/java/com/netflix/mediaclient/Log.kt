/*
 * Wraps android.util.Log behind one enabled switch. Each level method returns the platform call's
 * result when enabled and 0 otherwise. The *Format variants build the text with StringUtils.format
 * and then delegate to the plain method of the same level. disable() turns the switch off for all
 * later calls. A separate helper XORs a string against a character table that is built on first
 * use and kept in stringKeyTable.
 */
package com.netflix.mediaclient

import android.annotation.SuppressLint
import com.netflix.mediaclient.util.StringUtils

@SuppressLint("AndroidLogUsage")
object Log {

    /**
     * Checked on every call, so a change affects only calls made after it.
     */
    @JvmField
    var enabled = true

    /**
     * Stays null until the first decryptString call fills it, and is then reused by every later
     * call.
     */
    @JvmField
    var stringKeyTable: CharArray? = null

    // Decodes an obfuscated string by XOR-ing it with a generated key table.
    @JvmStatic
    fun decryptString(encoded: String): String {
        // The table is built only once, with 32767 entries, each taken from a running key that
        // mixes in its index; since the key stays non-negative, % 63 keeps every entry in 0..62.
        if (stringKeyTable == null) {
            val table = CharArray(32767)
            stringKeyTable = table
            var key = 3
            for (index in 0 until 32767) {
                key = (key + (key xor index) + 76) % 63
                table[index] = key.toChar()
            }
        }
        val table = stringKeyTable!!
        val result = CharArray(encoded.length)
        val chars = encoded.toCharArray()
        // Each output character is the input character XORed with the table entry at the same
        // index, so running the output through this method again gives back the input.
        for (index in 0 until encoded.length) {
            result[index] = (chars[index].code xor table[index].code).toChar()
        }
        return String(result)
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabled
    }

    @JvmStatic
    fun disable() {
        enabled = false
    }

    @JvmStatic
    fun verboseFormat(tag: String?, format: String, vararg args: Any?) {
        // The message is formatted before verbose checks enabled, so formatting runs even while
        // logging is off.
        verbose(tag, StringUtils.format(format, *args))
    }

    @JvmStatic
    fun verboseChunked(tag: String?, logMsg: String?) {
        // in case of logging, ignore null messages
        if (logMsg == null) {
            return
        }

        // Long messages are logged in chunks of 4000 characters.
        if (logMsg.length > 4000) {
            // For a 9000-character message, length is 2 and the loop runs for indices 0, 1 and 2,
            // logging [0,4000), [4000,8000) and then the remaining 1000 characters.
            var length = logMsg.length / 4000
            for (index in 0..length) {
                // Once the next 4000 boundary reaches or passes the end, the chunk takes the rest
                // of the string instead of a fixed slice.
                val longMsg: String = if (((index + 1) * 4000) >= logMsg.length) {
                    logMsg.substring(index * 4000)
                } else {
                    logMsg.substring(index * 4000, (index + 1) * 4000)
                }
                verbose(tag, longMsg)
            }
        } else {
            verbose(tag, logMsg)
        }
    }

    @JvmStatic
    fun info(tag: String?, message: String): Int {
        return if (enabled) android.util.Log.i(tag, message) else 0
    }

    @JvmStatic
    fun infoFormat(tag: String?, format: String, vararg args: Any?) {
        info(tag, StringUtils.format(format, *args))
    }

    @JvmStatic
    fun warn(tag: String?, message: String): Int {
        return if (enabled) android.util.Log.w(tag, message) else 0
    }

    @JvmStatic
    fun warnFormat(tag: String?, format: String, vararg args: Any?) {
        warn(tag, StringUtils.format(format, *args))
    }

    @JvmStatic
    fun error(tag: String?, message: String): Int {
        return if (enabled) android.util.Log.e(tag, message) else 0
    }

    @JvmStatic
    fun errorFormat(tag: String?, format: String, vararg args: Any?): Int {
        return error(tag, StringUtils.format(format, *args))
    }

    @JvmStatic
    fun errorWithThrowable(tag: String?, message: String?, t: Throwable): Int {
        // The message may be null here and is passed on unchanged, together with the throwable.
        return if (enabled) android.util.Log.e(tag, message, t) else 0
    }

    @JvmStatic
    fun errorFormatThrowable(tag: String?, t: Throwable, format: String, vararg args: Any?) {
        errorWithThrowable(tag, StringUtils.format(format, *args), t)
    }

    @JvmStatic
    fun logThrowable(tag: String?, message: String?, t: Throwable) {
    }

    @JvmStatic
    fun debugFormat(tag: String?, format: String, vararg args: Any?): Int {
        return debug(tag, StringUtils.format(format, *args))
    }

    @JvmStatic
    fun stackTraceToString(throwable: Throwable?): String {
        // A null throwable yields an empty string without calling the platform.
        return if (throwable == null) "" else android.util.Log.getStackTraceString(throwable)
    }

    @JvmStatic
    fun verbose(tag: String?, message: String): Int {
        return if (enabled) android.util.Log.v(tag, message) else 0
    }

    @JvmStatic
    fun debug(tag: String?, message: String): Int {
        return if (enabled) android.util.Log.d(tag, message) else 0
    }

    @JvmStatic
    fun d(tag: String?, message: String): Int = debug(tag, message)
}
