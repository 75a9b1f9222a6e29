/*
 * Maps a Volley error to an ErrorStatus by picking a StatusCode from the error's type, its
 * message, or the network exception beneath it. Parsing errors are classified by searching the
 * lowercased message for marker strings, where the first match wins; other known Volley types map
 * directly, and errors of other types are checked one and two cause levels deep for host, connect
 * and timeout failures. The markers and log prefixes are fields set by initStrings, which the init
 * block runs before fromVolleyError reads them. An error of unknown type with no recognized cause
 * stays NETWORK_ERROR.
 */
package com.netflix.mediaclient.util

import com.netflix.android.volley.NoConnectionError
import com.netflix.android.volley.ServerError
import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import platform.activity.ErrorStatus
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale

object VolleyErrorMapper {

    /**
     * Each field is filled by initStrings; the object's init block runs it, so they are set before
     * any call reads them.
     */
    private lateinit var finalStatusPrefix: String
    private lateinit var messageLogPrefix: String
    private lateinit var sixthMatchMarker: String
    private lateinit var seventhMatchAltMarker: String
    private lateinit var statusLogPrefix: String
    private lateinit var logTag: String
    private lateinit var secondMatchMarker: String
    private lateinit var fourthMatchExactMarker: String
    private lateinit var fourthMatchOtherExactMarker: String
    private lateinit var fourthMatchMarker: String
    private lateinit var thirdMatchMarker: String
    private lateinit var seventhMatchOtherMarker: String
    private lateinit var eighthMatchMarker: String
    private lateinit var parameterNullMessage: String
    private lateinit var errorLogTag: String
    private lateinit var serverErrorMarker: String
    private lateinit var seventhMatchMarker: String
    private lateinit var fifthMatchMarker: String

    init {
        initStrings(false)
    }

    @JvmStatic
    fun fromVolleyError(throwable: VolleyError): ErrorStatus {
        // Default kept when no branch below finds a more specific code, for example a plain
        // VolleyError with no cause.
        var errorStatus: StatusCode = StatusCode.NETWORK_ERROR

        if (throwable is ParsingException) {
            val cause = throwable.message
            val parsingCode = ParsingException.code
            errorStatus = StatusCode.PARSE_ERROR

            // An empty message keeps PARSE_ERROR and skips both the marker search and the status
            // log.
            if (!StringUtils.isEmpty(cause)) {
                if (Log.enabled) {
                    val sb = StringBuilder(messageLogPrefix).append(cause)
                    Log.debug(logTag, sb.toString())
                }

                val causeLower = cause!!.lowercase(Locale.US)

                // Order decides ties: a message holding both the server marker and the second
                // marker maps to SERVER_ERROR because that check runs first.
                if (causeLower.contains(serverErrorMarker.lowercase(Locale.getDefault()))) {
                    errorStatus = StatusCode.SERVER_ERROR
                } else if (causeLower.contains(secondMatchMarker.lowercase(Locale.getDefault()))) {
                    errorStatus = StatusCode.SECOND_MESSAGE_MATCH
                } else if (causeLower.contains(thirdMatchMarker.lowercase(Locale.getDefault()))) {
                    errorStatus = StatusCode.THIRD_MESSAGE_MATCH
                } else if (causeLower.contains(fourthMatchMarker.lowercase(Locale.US)) ||
                    causeLower.contains(fourthMatchExactMarker) ||
                    causeLower.contains(fourthMatchOtherExactMarker)) {

                    // The two exact markers are tested as stored, without lowercasing, unlike the
                    // other markers.
                    errorStatus = StatusCode.FOURTH_MESSAGE_MATCH
                } else if (causeLower.contains(fifthMatchMarker.lowercase(Locale.getDefault()))) {
                    errorStatus = StatusCode.FIFTH_MESSAGE_MATCH
                } else if (causeLower.contains(sixthMatchMarker.lowercase(Locale.getDefault()))) {
                    errorStatus = StatusCode.SIXTH_MESSAGE_MATCH
                } else if (causeLower.contains(seventhMatchMarker.lowercase(Locale.getDefault())) ||
                    causeLower.contains(seventhMatchAltMarker.lowercase(Locale.getDefault())) ||
                    causeLower.contains(seventhMatchOtherMarker.lowercase(Locale.getDefault()))) {

                    errorStatus = StatusCode.SEVENTH_MESSAGE_MATCH
                } else if (causeLower.contains(eighthMatchMarker.lowercase(Locale.getDefault()))) {
                    errorStatus = StatusCode.EIGHTH_MESSAGE_MATCH
                }

                val sb = StringBuilder(statusLogPrefix).append(errorStatus)
                Log.debug(logTag, sb.toString())
            }
        } else if (throwable is ParseException) {
            // A ParseException goes straight to PARSE_ERROR with no message search.
            errorStatus = StatusCode.PARSE_ERROR
        } else if (throwable is ServerError) {
            errorStatus = StatusCode.SERVER_ERROR
        } else if (throwable is NoConnectionError) {
            errorStatus = StatusCode.NO_CONNECTION
        } else if (throwable is StatusCodeError) {
            // A StatusCodeError already carries the code to report, so it is used unchanged.
            errorStatus = (throwable as StatusCodeError).statusCode
        } else {
            // For other errors the cause is inspected one level deep first, then two. Example: a
            // VolleyError wrapping an IOException that wraps a SocketTimeoutException fails the
            // first check and gets SOCKET_TIMEOUT from the second.
            var intermediate = throwable.cause
            val causeStatus: StatusCode?

            causeStatus = when {
                intermediate is UnknownHostException -> StatusCode.UNKNOWN_HOST
                intermediate is ConnectException -> StatusCode.CONNECTION_FAILED
                intermediate is SocketTimeoutException -> StatusCode.SOCKET_TIMEOUT
                else -> null
            }

            causeStatus?.let { errorStatus = it }

            if (causeStatus == null) {
                intermediate = throwable.cause
                // With no cause at all the nested cause is null, the fallback finds nothing and
                // NETWORK_ERROR remains.
                val nestedCause = if (intermediate != null) intermediate.cause else null

                val fallbackStatus = when (nestedCause) {
                    is UnknownHostException -> StatusCode.UNKNOWN_HOST
                    is ConnectException -> StatusCode.CONNECTION_FAILED
                    is SocketTimeoutException -> StatusCode.SOCKET_TIMEOUT
                    else -> null
                }

                fallbackStatus?.let { errorStatus = it }
            }
        }

        val sb = StringBuilder(finalStatusPrefix).append(errorStatus)
        Log.debug(errorLogTag, sb.toString())
        val result = ErrorStatus(errorStatus)
        // The ErrorStatus carries the Volley error's cause, not the Volley error itself, so
        // callers see the underlying exception or null.
        result.cause = throwable.cause
        return result
    }

    /**
     * Encrypted strings filled in at runtime (method-based)
     */
    fun initStrings(recheck: Boolean) {
        // With recheck true the nested call sets every field and this call then sets them all
        // again; the init block passes false, so each is set once.
        if (recheck) {
            initStrings(false)
        }
        finalStatusPrefix = StringDecryptor.decrypt("")
        messageLogPrefix = StringDecryptor.decrypt("")
        sixthMatchMarker = StringDecryptor.decrypt("")
        seventhMatchAltMarker = StringDecryptor.decrypt("")
        statusLogPrefix = StringDecryptor.decrypt("")
        logTag = StringDecryptor.decrypt("")
        secondMatchMarker = StringDecryptor.decrypt("")
        fourthMatchExactMarker = StringDecryptor.decrypt("")
        fourthMatchOtherExactMarker = StringDecryptor.decrypt("")
        fourthMatchMarker = StringDecryptor.decrypt("")
        thirdMatchMarker = StringDecryptor.decrypt("")
        seventhMatchOtherMarker = StringDecryptor.decrypt("")
        eighthMatchMarker = StringDecryptor.decrypt("")
        parameterNullMessage = StringDecryptor.decrypt("")
        errorLogTag = StringDecryptor.decrypt("")
        serverErrorMarker = StringDecryptor.decrypt("")
        seventhMatchMarker = StringDecryptor.decrypt("")
        fifthMatchMarker = StringDecryptor.decrypt("")
    }
}
