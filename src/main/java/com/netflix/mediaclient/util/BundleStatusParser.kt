/*
 * Turns a status stored in a Bundle into a BaseStatus: an ErrorStatus when the stored code matches
 * a StatusCode value, otherwise a shared fallback.
 */
package com.netflix.mediaclient.util

import android.os.Bundle
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.StringDecryptor.Companion.decrypt
import platform.activity.BaseStatus
import platform.activity.ErrorStatus
import platform.activity.StatusConstants

object BundleStatusParser {

    private val CODE_KEY_NAME = decrypt("")

    private val STATUS_MESSAGE_KEY_NAME = decrypt("")

    private val BOOLEAN_KEY_NAME = decrypt("")

    @JvmStatic
    fun fromBundle(bundle: Bundle, defaultCode: Int) : BaseStatus{
        var status : BaseStatus
        // A missing code key yields defaultCode, which goes through the same lookup, so a
        // defaultCode that matches no StatusCode value ends in the fallback.
        val code = bundle.getInt(CODE_KEY_NAME, defaultCode)
        val statusCode = StatusCode.values().find{it != null && it.value == code}
        if (statusCode == null){
            // The !! throws a NullPointerException if FALLBACK is null; the flag and message are
            // not read on this path.
            status = StatusConstants.FALLBACK!!
        } else {
            val errorStatus = ErrorStatus(statusCode)
            // Missing keys give failed = false and a null message.
            errorStatus.failed = bundle.getBoolean(BOOLEAN_KEY_NAME, false)
            errorStatus.message = bundle.getString(STATUS_MESSAGE_KEY_NAME)
            status = errorStatus
        }
        return status
    }

}
