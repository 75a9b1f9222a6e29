/*
 * Sends logging payloads as MSL-secured Volley requests and parses their replies, with subclasses
 * supplying the body handler, the HttpResult builder and a preparation hook. Before sending,
 * prepare() runs the subclass hook and then sets the URL from a cache-provider entry.
 * secureRequest() then gathers params, body and credentials, logs them when logging is on, merges
 * the query params into the headers and hands everything to buildRequest. On the reply path,
 * parseNetworkResponse reads three headers, checks that two of them parse as longs, and calls
 * parseData, which times handleResponseBody. Log text and header names live in companion fields
 * that are filled when the companion loads.
 */
package com.netflix.mediaclient.service.logging.client.volley

import android.os.SystemClock
import app.auth.BaseHeaderData
import app.net.msl.HttpResult
import org.json.JSONException
import com.netflix.android.volley.NetworkResponse
import com.android.volley.Request.Priority
import com.netflix.android.volley.Response
import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import volleyagent.VolleyRequestAgent
import config.Defaults
import java.io.IOException
import java.net.MalformedURLException
import java.nio.charset.StandardCharsets

/**
 * Subclasses implement handleResponseBody, buildRequest and prepareRequest, while prepare,
 * parseNetworkResponse and secureRequest are final, so the request and response flow around those
 * hooks stays fixed.
 */
abstract class ClientLoggingMslRequest : MSLVolleyRequest() {
    /**
     * Holds the start timestamp while parseData runs, then is overwritten with the elapsed
     * milliseconds of body handling.
     */
    private var timeoutMillis: Long = 0
    /**
     * Set from a reply header in parseNetworkResponse and used here only in a debug log line.
     */
    private var cacheKey: String? = null

    /**
     * Called by parseData with the raw reply bytes; whatever it throws is rethrown by parseData as
     * a VolleyError or a subtype.
     */
    abstract fun handleResponseBody(decodedPayload: ByteArray?)

    open fun getResponseType(): Any {
        return Defaults.BYTE_ARRAY
    }

    /**
     * Receives the request body as UTF-8 bytes, the headers with query params merged in, and a
     * token and session that are both null when no credential registry is set.
     */
    @Throws(MalformedURLException::class)
    abstract fun buildRequest(
        mslData: ByteArray?,
        headers: Map<String, String>?,
        authToken: String?,
        credentialRegistry: BaseHeaderData?
    ): HttpResult

    /**
     * Run by prepare() after the cache provider is fetched and before the URL is read from it.
     */
    abstract fun prepareRequest()

    @Throws(VolleyError::class)
    fun parseData(decodedPayload: ByteArray?): Any? {
        // elapsedRealtime is monotonic, so the difference taken after the handler is not affected
        // by wall-clock changes.
        timeoutMillis = SystemClock.elapsedRealtime()
        var response: Any? = null

        try {
            handleResponseBody(decodedPayload)
        } catch (ex: Exception) {
            // StatusCodeError counts as an expected outcome: it is not logged, but it is still
            // rethrown.
            val isLoggingError = ex is StatusCodeError

            if (!isLoggingError) {
                Log.errorFormatThrowable(ClientLoggingMslRequest.logTag, ex, exceptionLogPrefix + ex.message)
            }

            when {
                (ex is ParsingException) || isLoggingError -> {
                    // ParsingException and StatusCodeError are rethrown unchanged so the caller
                    // can tell them apart from generic failures.
                    throw (ex as VolleyError)
                }
                else -> {
                    // Any other exception is wrapped so the declared VolleyError is what callers
                    // catch.
                    throw VolleyError(ex)
                }
            }
        }

        // The handler's output is not returned; a successful call returns the companion's
        // emptyResult, and parseNetworkResponse treats any non-null value as success.
        response = emptyResult

        // Elapsed time of the body handling
        timeoutMillis = SystemClock.elapsedRealtime() - timeoutMillis

        if (Log.enabled) {
            val msg = timingLogPrefix + timeoutMillis + elapsedSuffix + javaClass
            Log.verbose(logTag, msg)
        }

        return response
    }

    final override fun prepare() {
        // The credential store must be a VolleyRequestAgent; any other type fails this cast before
        // the subclass hook runs.
        val veriecValues = (credentialStore as VolleyRequestAgent).cacheProvider
        prepareRequest()
        // The request URL comes from the provider entry stored under bodyKey.
        val body = veriecValues.getValue(bodyKey)
        setRequestUrl(body)
    }

    /**
     * Volley dispatches higher-priority requests first, so logging traffic waits behind other
     * queued work.
     */
    override fun getPriority(): Priority {
        return Priority.LOW
    }

    final override fun parseNetworkResponse(response: NetworkResponse): Response<Any> {
        var result: Any? = null
        var logMsg = responseLogPrefix

        // Both variables are read from the same header map c of the reply.
        val responseHeaders = response?.c
        val headers = response?.c

        if ((null != responseHeaders) && (null != headers)) {
            // Header names come from companion fields; a missing header gives null, which the
            // isEmpty checks below skip.
            val svrtime = headers.get(headerKeyStart) as String?
            val condition = headers.get(headerKeyTimestamp) as String?

            cacheKey = headers.get(headerKeyToken) as String?

            if (Log.enabled) {
                val headerMsg = responseHeaderPrefix + svrtime + logSeparator + condition + statusLogSuffix + cacheKey
                Log.debug(logTag, headerMsg)
            }

            // These headers are only validated by parsing them. The parsed number is discarded,
            // and a bad value is logged rather than failing the reply.
            if (!StringUtils.isEmpty(condition)) {
                try {
                    java.lang.Long.parseLong(condition)
                } catch (ex: Throwable) {
                    Log.errorWithThrowable(logTag, parseErrorTag, ex)
                }
            }

            if (!StringUtils.isEmpty(svrtime)) {
                try {
                    java.lang.Long.parseLong(svrtime)
                } catch (ex: Throwable) {
                    Log.errorWithThrowable(logTag, parseErrorTagEnd, ex)
                }
            }
        } else {
            // A missing header map only logs a warning, and the body is still parsed below.
            Log.warn(logTag, nullResponseMessage)
        }

        try {
            // Field b holds the body bytes; parseData may throw a VolleyError, which the catch
            // below turns into an error response.
            result = parseData(response!!.b)

            if (Log.enabled) {
                // Kotlin's String(ByteArray) decodes as UTF-8; the body is only decoded when
                // logging is enabled.
                logMsg += String(response.b)
                Log.debug(logTag, logMsg)
            }
        } catch (ex: Exception) {
            // Failures are returned as error responses instead of being thrown, so Volley delivers
            // them to the request's error listener.
            return if (ex is VolleyError) {
                Response<Any>(ex)
            } else {
                val error = VolleyError(ex)
                Response<Any>(error)
            }
        }

        // A null result becomes a ParseException response. A non-null result succeeds, with null
        // passed as the second argument.
        return if (null == result) {
            val error = ParseException(parseErrorMessage)
            Response<Any>(error)
        } else {
            Response<Any>(result, null)
        }
    }

    /**
     * Any JSONException, MslErrorException or MslException raised while building the request is
     * logged and rethrown wrapped in an IOException.
     */
    @Throws(IOException::class)
    final override fun secureRequest(headers: HashMap<String, String>): HttpResult {
        try {
            var queryParameters: Map<String, String>?
            try {
                // A failure in getParams is logged and treated as having no query params, so the
                // request is still built.
                queryParameters = getParams()
            } catch (ex: Throwable) {
                queryParameters = null
                Log.errorWithThrowable(logTagUtil, ioErrorMessage, ex)
            }

            val requestContent = getRequestBody()
            val token: String?
            val credentialRegistry: MSLUserCredentialRegistry?
            var session: BaseHeaderData? = null

            // This token stays null, so the user id logged below is null; the token passed to
            // buildRequest comes from keyToken.
            token = null

            credentialRegistry = this.credentialRegistry

            if (Log.enabled) {
                Log.debug(logTag, requestLogPrefix + javaClass.simpleName)
                Log.debug(logTag, methodLogPrefix + path)
                Log.debug(logTag, requestBodyPrefix + requestContent)
                Log.debug(logTag, userIdPrefix + token)
                Log.debug(logTag, urlLogPrefix + url)

                // Logs each query param as key and value, or a single marker line when there are
                // none.
                if ((null != queryParameters) && (queryParameters.size >= 1)) {
                    for (key in queryParameters!!.keys) {
                        Log.debug(logTag, queryParamPrefix + key + keyValueSeparator + queryParameters[key])
                    }
                } else {
                    Log.debug(logTag, noQueryParamsMessage)
                }

                // Likewise logs each header, or a marker line when the map is empty.
                if (headers.size < 1) {
                    Log.debug(logTag, noHeadersMessage)
                } else {
                    for (key in headers.keys) {
                        Log.debug(logTag, requestParamPrefix + key + keyValueSeparator + headers.get(key))
                    }
                }
            }

            // keyToken and session stay null when no credential registry is set, and buildRequest
            // receives those nulls.
            var keyToken: String? = null

            if (null != credentialRegistry) {
                keyToken = credentialRegistry.getToken()
                session = credentialRegistry.getSession()

                if (Log.enabled) {
                    Log.debug(logTag, userIdLogPrefix + keyToken)
                    Log.debug(logTag, credentialLogPrefix + session)
                }
            }

            Log.debug(logTag, logEmptyMessage)

            val mslData = requestContent.toByteArray(StandardCharsets.UTF_8)
            if (null != queryParameters) {
                // The query params are copied into the caller's headers map, and putAll overwrites
                // any header with the same key.
                headers.putAll(queryParameters)
            }

            return buildRequest(mslData, headers, keyToken, session)
        } catch (ex: JSONException) {
            Log.errorWithThrowable(logTag, jsonErrorMessage, ex)
            throw IOException(ex)
        } catch (ex: MslErrorException) {
            Log.errorWithThrowable(logTag, errorMsgMslRequest, ex)
            // handleMslError gets to react to the MSL error before it is rethrown as an
            // IOException.
            handleMslError(ex)
            throw IOException(ex)
        } catch (ex: MslException) {
            Log.errorWithThrowable(logTag, mslExceptionMessage, ex)
            throw IOException(ex)
        }

    }

    /**
     * Every field starts as an empty string and is assigned by initFields from the init block
     * below.
     */
    companion object {

        private var logTag: String = ""

        private var logTagUtil: String = ""

        private var bodyKey: String = ""

        private var responseLogPrefix: String = ""

        private var logSeparator: String = ""

        private var statusLogSuffix: String = ""

        private var responseHeaderPrefix: String = ""

        private var emptyResult: String = ""

        private var timingLogPrefix: String = ""

        private var elapsedSuffix: String = ""

        private var nullResponseMessage: String = ""

        private var parseErrorMessage: String = ""

        private var exceptionLogPrefix: String = ""

        private var ioErrorMessage: String = ""

        private var requestLogPrefix: String = ""

        private var methodLogPrefix: String = ""

        private var requestBodyPrefix: String = ""

        private var userIdPrefix: String = ""

        private var urlLogPrefix: String = ""

        private var queryParamPrefix: String = ""

        private var keyValueSeparator: String = ""

        private var logEmptyMessage: String = ""

        private var noQueryParamsMessage: String = ""

        private var noHeadersMessage: String = ""

        private var requestParamPrefix: String = ""

        private var userIdLogPrefix: String = ""

        private var credentialLogPrefix: String = ""

        private var errorMsgMslRequest: String = ""

        private var mslExceptionMessage: String = ""

        private var jsonErrorMessage: String = ""

        private var parseErrorTag: String = ""

        private var parseErrorTagEnd: String = ""

        /**
         * Header names read in parseNetworkResponse are headerKeyTimestamp, headerKeyStart and
         * headerKeyToken.
         */
        private var headerKeyTimestamp: String = ""

        private var headerKeyStart: String = ""

        private var headerKeyToken: String = ""

        private var nullCheckMessage: String = ""

        init {
            // Runs when the companion is loaded, so the fields are assigned before any instance
            // logs or reads headers.
            ClientLoggingMslRequest.initFields(false)
        }


        // Fills the string table of this class through the decoder
        @JvmStatic
        fun initFields(isClinitCalled: Boolean) {
            // Passing true runs a full nested pass first, and the assignments below then run again
            // over the same fields.
            if (isClinitCalled) {
                ClientLoggingMslRequest.initFields(false)
            }

            // Every field below gets decodeString applied to this same value.
            val value: String = ""

            ClientLoggingMslRequest.headerKeyTimestamp =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.logSeparator =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.logTagUtil =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.logEmptyMessage =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.errorMsgMslRequest =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.nullCheckMessage =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.headerKeyToken =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.bodyKey =
                LoggingRequestFactory.decodeString(value)

            ClientLoggingMslRequest.parseErrorMessage =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.requestParamPrefix =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.responseLogPrefix =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.queryParamPrefix =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.elapsedSuffix =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.credentialLogPrefix =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.urlLogPrefix =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.keyValueSeparator =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.parseErrorTag =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.headerKeyStart =
                LoggingRequestFactory.decodeString(value)
            // logTag is the tag for almost every log call in the class; logTagUtil is used only
            // for the getParams failure.
            ClientLoggingMslRequest.logTag =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.ioErrorMessage =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.exceptionLogPrefix =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.responseHeaderPrefix =
                LoggingRequestFactory.decodeString(value)

            ClientLoggingMslRequest.userIdLogPrefix =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.requestLogPrefix =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.mslExceptionMessage =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.noQueryParamsMessage =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.jsonErrorMessage =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.parseErrorTagEnd =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.noHeadersMessage =
                LoggingRequestFactory.decodeString(value)
            // emptyResult is the value parseData returns after a successful body handling.
            ClientLoggingMslRequest.emptyResult =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.requestBodyPrefix =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.timingLogPrefix =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.methodLogPrefix =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.userIdPrefix =
                LoggingRequestFactory.decodeString(value)
            ClientLoggingMslRequest.nullResponseMessage =
                LoggingRequestFactory.decodeString(value)
            // statusLogSuffix comes just before cacheKey in the reply-header debug line.
            ClientLoggingMslRequest.statusLogSuffix =
                LoggingRequestFactory.decodeString(value)
        }
    }

}
