/*
 * Sends a GraphQL operation through an MSL client and turns the reply into a Volley response.
 * Before sending, `prepare` sets the URL from the service configuration and `getHeaders` adds two
 * fixed headers around the `onBeforeHeaders` hook. `secureRequest` then calls `sendMslRequest`,
 * which merges params into the headers and builds a JSON body holding the operation name. It takes
 * the token and session from the credential registry and runs the request built by the MSL client.
 * On the way back, `parseNetworkResponse` logs header values, wraps the reply in a `KeyEnvelope`
 * and hands it to `parseResponse`. That method checks the status and lets the subclass's
 * `parseBody` extract the result, mapping any failure to a `VolleyError`.
 */
package com.netflix.mediaclient.service.msl.volley

import android.os.SystemClock
import com.netflix.android.volley.NetworkResponse
import com.netflix.android.volley.Response
import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import config.ServiceConfiguration
import java.io.IOException
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.Collections
import app.msl.KeyEnvelope
import app.msl.MslClientBase
import app.msl.XorStringDecoder
import app.net.msl.HttpRequest
import app.net.msl.HttpResult
import app.net.msl.PlainRequestHandler
import app.auth.BaseHeaderData
import msl.message.MessageSettings
import util.HttpUtil
import app.errors.MslRequest
import org.json.JSONException
import org.json.JSONObject
import template.RequestTemplate

/**
 * Subclasses supply the operation name, the header hook and body parsing, while the final
 * overrides here fix the send and parse flow.
 */
abstract class GraphQLMSLVolleyRequest : MSLVolleyRequest() {
    /**
     * Holds the start time while `parseResponse` runs, then is replaced by the elapsed
     * milliseconds once parsing succeeds.
     */
    private var timestampMillis: Long = 0
    /**
     * Overwritten by every parsed response and only read here for logging.
     */
    private var sessionHeaderValue: String? = null

    /**
     * GraphQL operation name placed in the request body
     */
    abstract val queryName: String?

    open val isSecureRequest: Boolean
        /**
         * Whether the secure MSL variant is used for this request
         */
        get() = false

    /**
     * Called while the request headers are being built
     */
    abstract fun onBeforeHeaders()

    /**
     * Default template for the request
     */
    open fun getBodyTemplate(): Any? {
        return RequestTemplate.DEFAULT
    }

    /**
     * Never throws for bad input: every failure becomes an error `Response` built from a
     * `ParseException` or a `VolleyError`.
     */
    final override fun parseNetworkResponse(networkResponse: NetworkResponse): Response<Any> {
        // The response from the superclass is discarded, so only its side effects matter here.
        super.parseNetworkResponse(networkResponse)
        val headers = networkResponse.headers
        if (headers != null) {
            val sequence = headers[sequenceHeaderKey]
            val timestamp = headers[timestampHeaderKey]
            sessionHeaderValue = headers[sessionHeaderKey]
            if (Log.enabled) {
                Log.debug(logTag, StringBuilder(responseLogPrefix).append(sequence).append(logLabelSeparator).append(timestamp).append(statusLogLabel).append(sessionHeaderValue).toString())
            }
            // The parsed number is thrown away, so a malformed timestamp such as "abc" is only
            // logged and does not fail the response.
            if (!StringUtils.isNullOrEmpty(timestamp)) {
                try {
                    timestamp!!.toLong()
                } catch (e: Throwable) {
                    Log.errorWithThrowable(logTag, invalidTimestampMessage, e)
                }
            }
            // Same handling as the timestamp: a malformed sequence is logged and parsing
            // continues.
            if (!StringUtils.isNullOrEmpty(sequence)) {
                try {
                    sequence!!.toLong()
                } catch (e2: Throwable) {
                    Log.errorWithThrowable(logTag, invalidSequenceMessage, e2)
                }
            }
        } else {
            Log.warn(logTag, missingHeadersMessage)
        }
        val data: ByteArray? = networkResponse.data
        val keyEnvelope: KeyEnvelope
        try {
            Log.debug(logTag, parsingStartMessage)
            // A failure to build the envelope from URL, headers, status and body ends parsing with
            // a `ParseException` wrapping the cause.
            keyEnvelope = KeyEnvelope(responseUrl, networkResponse.headers, networkResponse.statusCode, data)
        } catch (e5: Throwable) {
            Log.errorWithThrowable(logTag, requestBuildFailureMessage, e5)
            return Response<Any>(ParseException(e5))
        }
        val parseResponse: Any?
        try {
            parseResponse = parseResponse(keyEnvelope)
            if (Log.enabled) {
                Log.debugFormat(logTag, parsedResultMessage, parseResponse.toString())
            }
        } catch (e4: Exception) {
            // A `VolleyError` raised by `parseResponse`, including a `StatusCodeError` or
            // `ParsingException`, is passed through unchanged, and any other exception is wrapped.
            if (e4 is VolleyError) {
                return Response<Any>(e4)
            }
            return Response<Any>(VolleyError(e4))
        }
        // Guards a null result by returning a `ParseException` carrying a fixed message.
        if (parseResponse == null) {
            return Response<Any>(ParseException(nullResponseMessage))
        }
        // Success path: the parsed string becomes the response result, with null as the second
        // argument.
        return Response<Any>(parseResponse, null)
    }

    /**
     * Converts MSL failures into `IOException` so callers see one exception type for transport
     * problems.
     */
    final override fun secureRequest(headers: HashMap<String, String>): HttpResult {
        try {
            return sendMslRequest(headers)
        } catch (e: MslErrorException) {
            // An `MslErrorException` is handed to `handleMslError` before being rethrown as an
            // `IOException`.
            handleMslError(e)
            throw IOException(e)
        } catch (e2: MslException) {
            Log.errorWithThrowable(logTag, mslExceptionMessage, e2)
            // When the exception has a cause, `findIoCause` searches it. Without a cause the
            // exception itself is used, and since it is not an `IOException` it is wrapped below.
            val unwrapCause = if (e2.cause == null) e2 else MSLVolleyRequest.findIoCause(e2.cause)
            if (unwrapCause is IOException) {
                throw unwrapCause
            } else {
                throw IOException(e2)
            }
        }
    }

    /**
     * Builds the body, headers and credentials, creates the MSL request handle and runs it, always
     * releasing the handle afterwards.
     */
    fun sendMslRequest(headers: HashMap<String, String>): HttpResult {
        Log.debugFormat(logTag, requestStartMessage, javaClass.simpleName)
        // Throws `NullPointerException` if no MSL transport has been set before sending.
        val mslTransport: MslClientBase = this.mslTransport!!
        var params: Map<String, String>?
        try {
            // A failure to read params is logged and treated as having no params, so the request
            // still goes out with the existing headers.
            params = getParams()
        } catch (e: Throwable) {
            Log.errorWithThrowable(mediaLogTag, headersFailureMessage, e)
            params = null
        }
        if (params != null) {
            // `putAll` lets a param replace a header with the same key.
            headers.putAll(params)
        }
        val body = getRequestBody()
        // Method code 0 selects the GET name, and any other code selects the POST name.
        val method = if (getMethod() == 0) getMethodName else postMethodName
        // This `MslRequest` is only used for the debug log below, not for the actual send.
        val mslRequest = MslRequest(path, method, headers, null, body)
        if (Log.enabled) {
            Log.debug(logTag, StringBuilder(sessionLogPrefix).append(url).toString())
            Log.debug(logTag, StringBuilder(requestLogPrefix).append(mslRequest).toString())
        }
        val credentialRegistry: MSLUserCredentialRegistry? = this.credentialRegistry
        val token: String?
        val userProfile: BaseHeaderData?
        if (credentialRegistry != null) {
            // Token and session are read once per send, and both stay null when no credential
            // registry is set.
            token = credentialRegistry.getToken()
            userProfile = credentialRegistry.getSession()
            if (Log.enabled) {
                Log.debug(logTag, StringBuilder(userIdLogPrefix).append(token).toString())
                Log.debug(logTag, StringBuilder(credentialLogPrefix).append(userProfile).toString())
            }
        } else {
            token = null
            userProfile = null
        }
        val url = this.url
        // An override of `getRequestBody` that yields null or an empty string stops here with
        // `NullPointerException` before anything is sent.
        if (StringUtils.isNullOrEmpty(body)) {
            throw NullPointerException()
        }
        val bytes = body!!.toByteArray(StandardCharsets.UTF_8)
        // The session's presence is passed as a separate flag alongside the session itself.
        val hasUserProfile: Boolean = userProfile != null
        val bodyTemplate = getBodyTemplate()
        val emptyList = Collections.emptyList<Any>()
        val secure = isSecureRequest
        val client = mslTransport
        val responseReader = PlainRequestHandler(client)
        // The endpoint is built from the body template and the request URL, which must be non-null
        // here.
        val endpointUrl: URL = client.buildUrl(bodyTemplate, url!!)
        // The MSL client builds message settings from the UTF-8 body bytes, token, session and
        // secure flag.
        val messageContext: MessageSettings = client.sendRequest(bytes, token, userProfile, hasUserProfile, secure)
        val handle = XorStringDecoder()
        val httpRequest = HttpRequest(client.platform, client.store, endpointUrl, headers, bodyTemplate, emptyList)
        // The decoder handle carries both the HTTP request and the pending result from the crypto
        // provider, which `executeAndRead` consumes.
        handle.sessionStore = httpRequest
        handle.pendingResult = client.cryptoProvider.create(client.session, messageContext, httpRequest)
        try {
            return responseReader.executeAndRead(handle)
        } finally {
            // The handle is released even when `executeAndRead` throws.
            HttpUtil.release(handle)
        }
    }

    /**
     * Produces a one-key JSON object holding the query name. With a null name, `JSONObject.put`
     * removes the key, giving "{}".
     */
    override fun getRequestBody(): String {
        val queryName = this.queryName
        Log.debugFormat(logTag, bodyLogMessage, queryName.toString())
        val jSONObject = JSONObject()
        try {
            jSONObject.put(operationNameKey, queryName)
        } catch (e: JSONException) {
            // A JSON failure is only logged, and the object is still serialized as it stands.
            Log.errorWithThrowable(logTag, jsonErrorMessage, e)
        }
        return jSONObject.toString()
    }

    /**
     * Order matters: the static header is set, then the subclass hook runs, then the secondary
     * header is written last.
     */
    final override fun getHeaders(): MutableMap<String, String> {
        val headers = super.getHeaders()
        headers[staticHeaderName] = staticHeaderValue
        onBeforeHeaders()
        headers[secondaryHeaderName] = secondaryHeaderValue
        return headers
    }

    final override fun prepare() {
        // Assumes `configuration` is a `ServiceConfiguration`; any other type fails the cast with
        // `ClassCastException`.
        setRequestUrl((configuration as ServiceConfiguration).endpoints.getGraphQlUrl().toExternalForm())
    }

    /**
     * Extracts the result from the response body
     *
     * @param message body read from the response
     * @return extracted result, or null if nothing could be extracted
     */
    abstract fun parseBody(message: String?): String?

    @Throws(VolleyError::class)
    fun parseResponse(envelope: KeyEnvelope): Any {
        // Checks the status, extracts the body through `parseBody` and times the work, turning
        // every failure into a `VolleyError`.
        val parsed: String?
        timestampMillis = SystemClock.elapsedRealtime()
        try {
            // The status is checked first, so the body is never parsed for a rejected status.
            checkStatus(envelope)
            parsed = parseBody(envelope.dataAsString())
        } catch (e: Exception) {
            // `StatusCodeError` is rethrown without logging. Other `VolleyError`s are logged and
            // rethrown as they are, and any other exception is logged and wrapped.
            val isStatusCodeError = e is StatusCodeError
            if (!isStatusCodeError) {
                Log.errorFormatThrowable(mediaLogTag, e, StringBuilder(errorLogPrefix).append(e.message).toString())
            }
            if (isStatusCodeError) {
                throw e as VolleyError
            }
            if (e is VolleyError) {
                throw e
            }
            throw VolleyError(e)
        }

        // Elapsed time from the stored start, e.g. a start of 1000 and a now of 1250 give 250 ms;
        // it is only measured when parsing did not throw.
        timestampMillis = SystemClock.elapsedRealtime() - timestampMillis
        if (Log.enabled) {
            Log.verbose(logTag, StringBuilder(elapsedLogPrefix).append(timestampMillis).append(elapsedClassSeparator).append(javaClass).toString())
        }
        // A null from `parseBody` becomes a `ParsingException`, so a successful return is never
        // null.
        if (parsed == null) {
            throw ParsingException()
        }
        return parsed
    }

    /**
     * String constants used for log text, header names and values, method names and JSON keys, all
     * filled in by `initStrings`.
     */
    companion object {
        internal lateinit var requestStartMessage: String
        internal lateinit var getMethodName: String
        internal lateinit var invalidTimestampMessage: String
        internal lateinit var postMethodName: String
        internal lateinit var userIdLogPrefix: String
        internal lateinit var parsedResultMessage: String
        internal lateinit var elapsedLogPrefix: String
        internal lateinit var timestampHeaderKey: String
        internal lateinit var invalidSequenceMessage: String
        internal lateinit var requestBuildFailureMessage: String
        internal lateinit var sessionHeaderKey: String
        internal lateinit var logTag: String
        internal lateinit var parsingStartMessage: String
        internal lateinit var responseLogPrefix: String
        internal lateinit var errorLogPrefix: String
        internal lateinit var secondaryHeaderValue: String
        internal lateinit var headersFailureMessage: String
        internal lateinit var sessionLogPrefix: String
        internal lateinit var mslExceptionMessage: String
        internal lateinit var jsonErrorMessage: String
        internal lateinit var secondaryHeaderName: String
        internal lateinit var requestLogPrefix: String
        internal lateinit var elapsedClassSeparator: String
        internal lateinit var bodyLogMessage: String
        internal lateinit var sequenceHeaderKey: String
        internal lateinit var mediaLogTag: String
        internal lateinit var credentialLogPrefix: String
        internal lateinit var staticHeaderValue: String
        internal lateinit var nullResponseMessage: String
        internal lateinit var operationNameKey: String
        internal lateinit var statusLogLabel: String
        internal lateinit var missingHeadersMessage: String
        internal lateinit var exceptionParameterName: String
        internal lateinit var logLabelSeparator: String
        internal lateinit var responseUrl: String
        internal lateinit var staticHeaderName: String

        init {
            // Runs once when the companion is loaded, so the constants are set before any instance
            // method reads them.
            initStrings(false)
        }

        /**
         * Decodes the constant strings used by this class
         */
        @JvmStatic
        fun initStrings(reinitialize: Boolean) {
            // With true, the method first calls itself with false and then runs the assignments
            // again, so every value is set twice.
            if (reinitialize) {
                initStrings(false)
            }
            // Each constant comes from `MslLogoutListener.decrypt`, and the order of these
            // assignments has no effect on the result.
            requestStartMessage = MslLogoutListener.decrypt("")
            getMethodName = MslLogoutListener.decrypt("")
            invalidTimestampMessage = MslLogoutListener.decrypt("")
            postMethodName = MslLogoutListener.decrypt("")
            userIdLogPrefix = MslLogoutListener.decrypt("")
            parsedResultMessage = MslLogoutListener.decrypt("")
            elapsedLogPrefix = MslLogoutListener.decrypt("")
            timestampHeaderKey = MslLogoutListener.decrypt("")
            invalidSequenceMessage = MslLogoutListener.decrypt("")
            requestBuildFailureMessage = MslLogoutListener.decrypt("")
            sessionHeaderKey = MslLogoutListener.decrypt("")
            logTag = MslLogoutListener.decrypt("")
            parsingStartMessage = MslLogoutListener.decrypt("")
            responseLogPrefix = MslLogoutListener.decrypt("")
            errorLogPrefix = MslLogoutListener.decrypt("")
            secondaryHeaderValue = MslLogoutListener.decrypt("")
            headersFailureMessage = MslLogoutListener.decrypt("")
            sessionLogPrefix = MslLogoutListener.decrypt("")
            mslExceptionMessage = MslLogoutListener.decrypt("")
            jsonErrorMessage = MslLogoutListener.decrypt("")
            secondaryHeaderName = MslLogoutListener.decrypt("")
            requestLogPrefix = MslLogoutListener.decrypt("")
            elapsedClassSeparator = MslLogoutListener.decrypt("")
            bodyLogMessage = MslLogoutListener.decrypt("")
            sequenceHeaderKey = MslLogoutListener.decrypt("")
            mediaLogTag = MslLogoutListener.decrypt("")
            credentialLogPrefix = MslLogoutListener.decrypt("")
            staticHeaderValue = MslLogoutListener.decrypt("")
            nullResponseMessage = MslLogoutListener.decrypt("")
            operationNameKey = MslLogoutListener.decrypt("")
            statusLogLabel = MslLogoutListener.decrypt("")
            missingHeadersMessage = MslLogoutListener.decrypt("")
            exceptionParameterName = MslLogoutListener.decrypt("")
            logLabelSeparator = MslLogoutListener.decrypt("")
            responseUrl = MslLogoutListener.decrypt("")
            staticHeaderName = MslLogoutListener.decrypt("")
        }
    }
}
