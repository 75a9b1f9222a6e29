/*
 * Reports internal server errors by writing the message to the local log and passing it to a
 * shared ErrorLogger with an internal-server status. The text prefixes come from decodeString,
 * which XORs each character of its input with a key table that is built on first use and then
 * reused.
 */
package app.reporting

import app.telemetry.CacheConfig
import app.telemetry.ErrorLogger
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import logging.BaseCompanion
import platform.activity.ErrorStatus

object ServerErrorReporter : BaseCompanion(decodeString("")), ErrorReporter {
    @JvmField
    val DISPATCHER = ErrorLogger(CacheConfig())

    fun reportError(message: String) {
        Log.error(logTag, "${decodeString("")}$message ")
        DISPATCHER.logError(
            ErrorType.internalServer,
            decodeString("") + message,
            ErrorStatus(StatusCode.INTERNAL_SERVER_ERROR),
            false,
        )
    }
}

var keyTable: CharArray? = null

// Decodes an obfuscated string constant by XOR with a generated key table.
fun decodeString(s: String): String {
    if (keyTable == null) {
        // The table holds 32767 entries, each in 0..62 because of the % 63, so inputs longer than
        // 32767 characters would index past it.
        keyTable = CharArray(32767)
        var seed = 3
        for (i in 0 until 32767) {
            seed = (seed + (seed xor i) + 25) % 63
            keyTable!![i] = seed.toChar()
        }
    }
    val out = CharArray(s.length)
    val chars = s.toCharArray()
    for (i in s.indices) {
        // Output character i is input character i XOR key i, so applying the function twice
        // returns the input.
        out[i] = (chars[i].code xor keyTable!![i].code).toChar()
    }
    return String(out)
}
