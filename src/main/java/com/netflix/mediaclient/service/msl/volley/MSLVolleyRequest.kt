/*
 * Serves as the shared base for MSL requests sent through Volley: it builds headers and cookies
 * before sending, stores cookies from responses, turns network failures into status codes, and
 * hands results to subclasses. The URL is set through setRequestUrl or a(), and both also set the
 * traffic stats tag. createHeaders then fills the map cached by getHeaders with the request id,
 * cookies, common params, retry count and timestamp. On completion, deliverResponse or
 * deliverError computes the elapsed time and calls the abstract handleResponse or handleError. MSL
 * errors in the user re-auth or rejected categories start a logout through the user agent.
 */
package com.netflix.mediaclient.service.msl.volley

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import app.jallenor.Clock
import com.netflix.android.volley.AuthFailureError
import com.netflix.android.volley.NetworkResponse
import com.netflix.android.volley.Request
import com.netflix.android.volley.Response
import com.android.volley.RetryPolicy
import com.netflix.android.volley.ServerError
import com.netflix.android.volley.VolleyError
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.msl.MSLRequest
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.util.CommonRequestParams
import com.netflix.mediaclient.util.QueryParams
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.VolleyErrorMapper
import com.netflix.msl.MslErrorException
import config.RequestConfig
import cookies.CookieUtils
import volleyagent.MslCredentialStore
import mapping.DefaultErrorMapper
import mapping.ErrorMapper
import mslcategory.MslErrorCategory
import app.msl.MslClientBase
import app.msl.KeyEnvelope
import platform.activity.ErrorStatus
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.net.UnknownHostException
import java.util.Collections
import java.util.UUID

/**
 * Passes 1 as the Request method code; subclasses supply getRequestBody, handleError,
 * handleResponse and prepare.
 */
abstract class MSLVolleyRequest : Request<Any>(1), MSLRequest, NetflixDataRequest {
    @JvmField var path: String? = null
    @JvmField var requestTime: Long = 0
    @JvmField var requestName: String? = null
    /**
     * Cache for getHeaders; null until the first call, then shared by every later header write.
     */
    @JvmField var headers: MutableMap<String, String>? = null
    @JvmField var context: Context? = null
    @JvmField var mslTransport: MslClientBase? = null
    @JvmField var configuration: Any? = null
    @JvmField var credentialStore: MslCredentialStore? = null
    @JvmField var userAgent: UserAgent? = null
    @JvmField var errorMapper: ErrorMapper? = null
    @JvmField var credentialRegistry: MSLUserCredentialRegistry? = null
    @JvmField var handler: Handler? = null
    @JvmField var url: String? = null
    /**
     * Hash of the host from setRequestUrl, or of the argument passed to a(); 0 when the url is
     * empty or has no host.
     */
    @JvmField var trafficStatsTag: Int = 0
    /**
     * Random per instance, but createHeaders replaces it with any id already in the header map, so
     * the field and the sent header agree.
     */
    @JvmField var requestId: UUID
    /**
     * Set from Clock.now() at construction, then overwritten in deliverResponse or deliverError
     * with SystemClock.elapsedRealtime() minus its value, so after delivery it holds a duration.
     */
    @JvmField var startTime: Long

    init {
        t()
        requestId = UUID.randomUUID()
        startTime = Clock.now()
    }

    companion object {
        lateinit var PRIMARY_COOKIE_PREFIX: String
        lateinit var ERROR_CATEGORY_FORMAT: String
        lateinit var PATH_PREFIX: String
        lateinit var HEADER_RETRY_COUNT: String
        lateinit var URL_ALREADY_SET_MSG: String
        lateinit var UNMAPPED_ERROR_FORMAT: String
        lateinit var LOGOUT_MSG: String
        lateinit var MSL_ERROR_FORMAT: String
        lateinit var MISSING_ERROR_DETAILS_MSG: String
        lateinit var HEADER_REQUEST_ID: String
        lateinit var HEADER_SET_COOKIE: String
        lateinit var HEADERS_ERROR_FORMAT: String
        lateinit var USER_NOT_LOGGED_IN_MSG: String
        lateinit var LOGOUT_START_MSG: String
        lateinit var AGENT_READY_MSG: String
        lateinit var ERROR_BODY_PREFIX: String
        lateinit var BODY_CONTENT_TYPE: String
        lateinit var ENCODING_ERROR_MSG: String
        lateinit var FIXED_HEADER_NAME: String
        lateinit var AGENT_NOT_READY_MSG: String
        lateinit var RESPONSE_TIME_PREFIX: String
        lateinit var MSL_ERROR_CATEGORY_FORMAT: String
        lateinit var PARAM_ERROR_NAME: String
        lateinit var SECONDARY_COOKIE_NAME: String
        lateinit var STATUS_CODE_FORMAT: String
        lateinit var TAG: String
        lateinit var TIMING_SEPARATOR: String
        lateinit var ERROR_PREFIX: String
        lateinit var HEADER_COOKIE: String
        lateinit var FIXED_HEADER_VALUE: String
        lateinit var QUERY_ENCODE_ERROR_MSG: String
        lateinit var NOT_FOUND_FORMAT: String
        lateinit var PARAM_EXCEPTION_NAME: String
        lateinit var HEADER_TIMESTAMP: String
        lateinit var ENCODING: String
        lateinit var SECONDARY_COOKIE_PREFIX: String
        lateinit var MAPPED_ERROR_FORMAT: String
        lateinit var PRIMARY_COOKIE_NAME: String
        lateinit var COOKIE_SEPARATOR: String

        /**
         * Runs when the companion is first loaded, so every constant is assigned before any
         * instance method reads it; reading a lateinit field earlier would throw
         * UninitializedPropertyAccessException.
         */
        init {
            initStrings(false)
        }

        /**
         * Each field is assigned the result of MslLogoutListener.decrypt; with reload true the
         * non-reload pass runs first and then every field is assigned again by the same calls.
         */
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            ERROR_PREFIX = MslLogoutListener.decrypt("")
            TAG = MslLogoutListener.decrypt("")
            HEADERS_ERROR_FORMAT = MslLogoutListener.decrypt("")
            AGENT_NOT_READY_MSG = MslLogoutListener.decrypt("")
            ERROR_BODY_PREFIX = MslLogoutListener.decrypt("")
            ENCODING = MslLogoutListener.decrypt("")
            MAPPED_ERROR_FORMAT = MslLogoutListener.decrypt("")
            COOKIE_SEPARATOR = MslLogoutListener.decrypt("")
            USER_NOT_LOGGED_IN_MSG = MslLogoutListener.decrypt("")
            ERROR_CATEGORY_FORMAT = MslLogoutListener.decrypt("")
            PRIMARY_COOKIE_NAME = MslLogoutListener.decrypt("")
            HEADER_TIMESTAMP = MslLogoutListener.decrypt("")
            PARAM_EXCEPTION_NAME = MslLogoutListener.decrypt("")
            TIMING_SEPARATOR = MslLogoutListener.decrypt("")
            FIXED_HEADER_NAME = MslLogoutListener.decrypt("")
            ENCODING_ERROR_MSG = MslLogoutListener.decrypt("")
            STATUS_CODE_FORMAT = MslLogoutListener.decrypt("")
            HEADER_COOKIE = MslLogoutListener.decrypt("")
            RESPONSE_TIME_PREFIX = MslLogoutListener.decrypt("")
            SECONDARY_COOKIE_NAME = MslLogoutListener.decrypt("")
            MISSING_ERROR_DETAILS_MSG = MslLogoutListener.decrypt("")
            PARAM_ERROR_NAME = MslLogoutListener.decrypt("")
            PATH_PREFIX = MslLogoutListener.decrypt("")
            AGENT_READY_MSG = MslLogoutListener.decrypt("")
            QUERY_ENCODE_ERROR_MSG = MslLogoutListener.decrypt("")
            FIXED_HEADER_VALUE = MslLogoutListener.decrypt("")
            BODY_CONTENT_TYPE = MslLogoutListener.decrypt("")
            LOGOUT_MSG = MslLogoutListener.decrypt("")
            MSL_ERROR_CATEGORY_FORMAT = MslLogoutListener.decrypt("")
            LOGOUT_START_MSG = MslLogoutListener.decrypt("")
            HEADER_SET_COOKIE = MslLogoutListener.decrypt("")
            PRIMARY_COOKIE_PREFIX = MslLogoutListener.decrypt("")
            HEADER_REQUEST_ID = MslLogoutListener.decrypt("")
            HEADER_RETRY_COUNT = MslLogoutListener.decrypt("")
            SECONDARY_COOKIE_PREFIX = MslLogoutListener.decrypt("")
            MSL_ERROR_FORMAT = MslLogoutListener.decrypt("")
            UNMAPPED_ERROR_FORMAT = MslLogoutListener.decrypt("")
            NOT_FOUND_FORMAT = MslLogoutListener.decrypt("")
            URL_ALREADY_SET_MSG = MslLogoutListener.decrypt("")
        }

        /**
         * Builds key=value& pairs in the map's iteration order, URL-encoding both sides with the
         * ENCODING charset name; null values are skipped and a trailing '&' is kept, e.g. {a=1,
         * b=null, c=x y} gives a=1&c=x+y&. Any failure, including a non-String cast, becomes a
         * RuntimeException carrying ENCODING_ERROR_MSG.
         */
        @JvmStatic
        fun encodeParams(params: QueryParams): String {
            val encoding = ENCODING
            val builder = StringBuilder()
            try {
                for (entry in params.entries) {
                    if (entry.value != null) {
                        builder.append(URLEncoder.encode(entry.key as String, encoding))
                        builder.append('=')
                        builder.append(URLEncoder.encode(entry.value as String, encoding))
                        builder.append('&')
                    }
                }
                return builder.toString()
            } catch (e: Exception) {
                throw RuntimeException(ENCODING_ERROR_MSG, e)
            }
        }

        // Walks the cause chain down to the first IOException, or the innermost cause.
        @JvmStatic
        fun findIoCause(throwable: Throwable?): Throwable? {
            if (throwable == null) {
                return null
            }
            // Example: a VolleyError wrapping an IOException that wraps another exception returns
            // the IOException, stopping before the deeper cause.
            if (throwable is IOException) {
                return throwable
            }
            if (throwable.cause == null) {
                return throwable
            }
            return findIoCause(throwable.cause)
        }

        /**
         * Encodes a freshly built QueryParams and returns null when its paramMap is empty; any
         * throwable from building or encoding is logged and also yields null, so callers never see
         * an exception.
         */
        @JvmStatic
        fun buildQueryString(): String? {
            try {
                val params = QueryParams()
                return if (params.paramMap.size > 0) encodeParams(params) else null
            } catch (e: Throwable) {
                Log.errorWithThrowable(TAG, QUERY_ENCODE_ERROR_MSG, e)
                return null
            }
        }
    }

    /**
     * Only harvests cookies: reads the HEADER_SET_COOKIE entry from response.c, extracts the two
     * named cookie values and stores each non-empty one through CookieUtils so createHeaders can
     * send them on later requests. Returns null in every case.
     */
    override fun parseNetworkResponse(response: NetworkResponse): Response<Any>? {
        val cookies = response.c[HEADER_SET_COOKIE] as String?
        val secondaryCookie = CookieUtils.getCookieValue(SECONDARY_COOKIE_NAME, cookies)
        val primaryCookie = CookieUtils.getCookieValue(PRIMARY_COOKIE_NAME, cookies)
        if (!StringUtils.isEmpty(secondaryCookie)) {
            CookieUtils.setSecondaryCookie(secondaryCookie)
        }
        if (!StringUtils.isEmpty(primaryCookie)) {
            CookieUtils.setPrimaryCookie(primaryCookie)
        }
        return null
    }

    abstract fun getRequestBody(): String

    /**
     * Logs the message and, when error.a is present, its body bytes as a string. It then maps the
     * error with VolleyErrorMapper and logs an ErrorOccurred network event carrying the status
     * code's value, name and the stack trace. Final, so subclasses only receive the mapped status
     * through handleError.
     */
    final override fun deliverError(error: VolleyError) {
        val message = StringBuilder(ERROR_PREFIX).append(error.message).toString()
        Log.warn(TAG, message)
        val networkResponse = error.a
        if (networkResponse != null) {
            val body = String(networkResponse.b)
            Log.debug(TAG, ERROR_BODY_PREFIX + body)
        }
        // From here on startTime holds the elapsed value rather than a start point.
        startTime = SystemClock.elapsedRealtime() - startTime
        val status = VolleyErrorMapper.fromVolleyError(error)
        Logger.logEvent(
            ErrorOccurred(
                null, ErrorType.network,
                ErrorDetails(status.statusCode.value.toString(), status.statusCode.name, null, Log.stackTraceToString(error), null),
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
        handleError(status)
    }

    /**
     * Branches on the details in exception.a. Without details only an error is logged. Without a
     * category the internal and response codes are logged. USER_REAUTH or USER_REJECTED starts
     * logout. Any other category goes through errorMapper, which must be a DefaultErrorMapper or
     * the cast throws ClassCastException.
     */
    fun handleMslError(exception: MslErrorException) {
        val details = exception.a
        if (details != null) {
            if (details.category != null) {
                Log.errorFormatThrowable(
                    TAG, exception, MSL_ERROR_CATEGORY_FORMAT, details.internalCode, details.responseCode,
                    details.category.name, details.category.code()
                )
                val category = exception.a.category
                Log.debugFormat(TAG, ERROR_CATEGORY_FORMAT, category.name)
                if (category != MslErrorCategory.USER_REAUTH && category != MslErrorCategory.USER_REJECTED) {
                    val mapper = errorMapper as DefaultErrorMapper
                    // The mapped result is only logged; nothing is returned or delivered to
                    // handleError from here.
                    val mapped = mapper.mapError(exception)
                    if (mapped != null) {
                        Log.warnFormat(TAG, MAPPED_ERROR_FORMAT, category.name, mapped.status)
                    } else {
                        Log.debugFormat(TAG, UNMAPPED_ERROR_FORMAT, category.name)
                    }
                } else {
                    logout()
                }
            } else {
                Log.errorFormatThrowable(TAG, exception, MSL_ERROR_FORMAT, details.internalCode, details.responseCode)
            }
        } else {
            Log.errorWithThrowable(TAG, MISSING_ERROR_DETAILS_MSG, exception)
        }
    }

    /**
     * Logs the elapsed time and the concrete class name, then passes the parsed result to
     * handleResponse; e.g. startTime 1000 and elapsedRealtime 1350 logs 350.
     */
    final override fun deliverResponse(response: Any) {
        startTime = SystemClock.elapsedRealtime() - startTime
        val elapsed = startTime
        val message = StringBuilder(RESPONSE_TIME_PREFIX).append(elapsed).append(TIMING_SEPARATOR)
            .append(javaClass.simpleName).toString()
        Log.debug(TAG, message)
        handleResponse(response)
    }

    /**
     * Stores the result of Request.a(this.url, url); the tag hashes the argument itself, while
     * setRequestUrl hashes only the host.
     */
    final override fun a(url: String) {
        this.url = Request.a(this.url, url)
        trafficStatsTag = url.hashCode()
    }

    @Throws(StatusCodeError::class)
    fun checkStatus(response: KeyEnvelope) {
        Log.debugFormat(TAG, STATUS_CODE_FORMAT, response.version)
        val statusCode = response.version
        if (statusCode == 404) {
            val message = String.format(NOT_FOUND_FORMAT, statusCode, url)
            throw StatusCodeError(StatusCode.HTTP_NOT_FOUND, message)
        }
    }

    abstract fun handleError(status: ErrorStatus)

    /**
     * Maps transport failures first, then server statuses; any other error is returned unchanged.
     * The direct cause is checked for UnknownHostException, ConnectException or
     * SocketTimeoutException, mapping to NETWORK_UNKNOWN_HOST, NETWORK_CONNECT_FAILED or
     * NETWORK_TIMEOUT.
     */
    final override fun parseNetworkError(error: VolleyError): VolleyError {
        var result = error
        val cause = error.cause
        val causeStatus: StatusCode? = if (cause is UnknownHostException) {
            StatusCode.NETWORK_UNKNOWN_HOST
        } else if (cause is ConnectException) {
            StatusCode.NETWORK_CONNECT_FAILED
        } else if (cause is SocketTimeoutException) {
            StatusCode.NETWORK_TIMEOUT
        } else {
            null
        }
        var code: StatusCode? = null
        // Example: a VolleyError caused by an IOException caused by a SocketTimeoutException
        // yields NETWORK_TIMEOUT; this level is only checked when the direct cause matched none of
        // the three types.
        if (causeStatus == null) {
            // The network failure may be wrapped one level deeper.
            val nestedCause = error.cause?.cause
            if (nestedCause is UnknownHostException) {
                code = StatusCode.NETWORK_UNKNOWN_HOST
            } else if (nestedCause is ConnectException) {
                code = StatusCode.NETWORK_CONNECT_FAILED
            } else if (nestedCause is SocketTimeoutException) {
                code = StatusCode.NETWORK_TIMEOUT
            }
        } else {
            code = causeStatus
        }
        if (code != null) {
            // Wraps error.cause even when the match was one level deeper.
            return StatusCodeError(code, error.cause)
        }
        // A ServerError is mapped by error.a.a: 413, 404 and 502 get their own codes with no cause
        // attached, and any other value becomes HTTP_SERVER_ERROR keeping the original error.
        if (error is ServerError) {
            val statusCode = error.a.a
            result = if (statusCode == 413) {
                StatusCodeError(StatusCode.HTTP_ENTITY_TOO_LARGE)
            } else if (statusCode == 404) {
                StatusCodeError(StatusCode.HTTP_NOT_FOUND)
            } else if (statusCode == 502) {
                StatusCodeError(StatusCode.HTTP_BAD_GATEWAY)
            } else {
                StatusCodeError(StatusCode.HTTP_SERVER_ERROR, error)
            }
        }
        return result
    }

    abstract fun handleResponse(response: Any)

    /**
     * Only the first non-null url is kept; later calls just log. For a non-empty url, path becomes
     * the URI path, minus its first four characters when it starts with PATH_PREFIX.
     */
    fun setRequestUrl(url: String?) {
        // Passing null first leaves url null, so a later call can still set it.
        if (this.url != null) {
            Log.debug(TAG, URL_ALREADY_SET_MSG)
            return
        }
        this.url = url
        val hashCode: Int
        if (!TextUtils.isEmpty(url)) {
            val uri = Uri.parse(this.url)
            val host = uri.host
            path = uri.path
            if (path!!.startsWith(PATH_PREFIX)) {
                path = path!!.substring(4)
            }
            // The traffic stats tag is derived from the host.
            hashCode = host?.hashCode() ?: 0
        } else {
            hashCode = 0
        }
        trafficStatsTag = hashCode
    }

    override fun getBodyContentType(): String {
        return BODY_CONTENT_TYPE
    }

    /**
     * Creates the header map on first call and caches it in headers, so createHeaders and later
     * callers write into one instance. Collections.emptyMap() returns Collections.EMPTY_MAP, so
     * the check always passes and the cache is a new HashMap.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val current = headers
        if (current != null) {
            return current
        }
        var created: MutableMap<String, String>? = Collections.emptyMap()
        if (created == null || created === Collections.EMPTY_MAP) {
            created = HashMap()
        }
        headers = created
        return created
    }

    /**
     * Returns a new QueryParams on every call, so changes made to the returned map are not kept.
     */
    final override fun getParams(): MutableMap<String, String> {
        return QueryParams()
    }

    final override fun getTrafficStatsTag(): Int {
        return trafficStatsTag
    }

    final override fun getUrl(): String? {
        return url
    }

    /**
     * Fills the shared map from getHeaders in order: request id, Cookie, common params, retry
     * count, timestamp and the fixed header; each step overwrites any earlier value under the same
     * key.
     */
    open fun createHeaders(): MutableMap<String, String> {
        var map: MutableMap<String, String>?
        try {
            map = getHeaders()
        } catch (e: AuthFailureError) {
            Log.errorFormat(TAG, HEADERS_ERROR_FORMAT, e)
            map = null
        }
        // An id already present wins: requestId is re-parsed from it, and UUID.fromString throws
        // IllegalArgumentException if the value is not a UUID.
        if (map!!.keys.contains(HEADER_REQUEST_ID)) {
            val value = map[HEADER_REQUEST_ID]
            if (!StringUtils.safeEquals(requestId.toString(), value)) {
                requestId = UUID.fromString(value)
            }
        } else {
            map[HEADER_REQUEST_ID] = "" + requestId
        }
        val builder = StringBuilder()
        // Cookies are only read when context is set; otherwise the Cookie header is still written
        // as an empty string. With both values the header is PRIMARY_COOKIE_PREFIX, primary,
        // COOKIE_SEPARATOR, SECONDARY_COOKIE_PREFIX, secondary; the separator follows only a
        // primary value.
        if (context != null) {
            val primaryCookies = CookieUtils.getCookies()
            val primaryCookie = CookieUtils.getCookieValue(PRIMARY_COOKIE_NAME, primaryCookies)
            val secondaryCookies = CookieUtils.getCookies()
            val secondaryCookie = CookieUtils.getCookieValue(SECONDARY_COOKIE_NAME, secondaryCookies)
            if (!StringUtils.isEmpty(primaryCookie)) {
                builder.append(PRIMARY_COOKIE_PREFIX)
                builder.append(primaryCookie)
                builder.append(COOKIE_SEPARATOR)
            }
            if (!StringUtils.isEmpty(secondaryCookie)) {
                builder.append(SECONDARY_COOKIE_PREFIX)
                builder.append(secondaryCookie)
            }
        }
        map[HEADER_COOKIE] = builder.toString()
        val agent = userAgent
        val language = if (agent != null) agent.getCurrentAppLanguage() else null
        CommonRequestParams.add(context, map, RequestConfig.DEFAULT, language)
        // Counts attempts from one: a policy reporting 0 retries sends "1", after two retries "3";
        // without a policy the value is an empty string.
        val retryPolicy: RetryPolicy? = retryPolicy
        if (retryPolicy != null) {
            map[HEADER_RETRY_COUNT] = (retryPolicy.currentRetryCount + 1).toString()
        } else {
            map[HEADER_RETRY_COUNT] = ""
        }
        // Wall-clock milliseconds, unlike the elapsedRealtime values used for timing.
        map[HEADER_TIMESTAMP] = System.currentTimeMillis().toString()
        map[FIXED_HEADER_NAME] = FIXED_HEADER_VALUE
        return map
    }

    open fun getRequestQuery(): String? {
        // Method code 0 sends no query string; other methods get buildQueryString's result, which
        // is null when QueryParams holds no entries.
        if (method == 0) {
            return null
        }
        return buildQueryString()
    }

    /**
     * Synchronized on this request. If the user agent is not ready, registration of a
     * MslLogoutListener for this request as an agent-ready listener is posted to handler.
     * Otherwise a logged-in user gets requestMslLogout and a logged-out one only a warning.
     * userAgent and handler must be set, or the !! calls throw NullPointerException.
     */
    @Synchronized
    fun logout() {
        Log.error(TAG, LOGOUT_START_MSG)
        if (!userAgent!!.isReady()) {
            Log.debug(TAG, AGENT_NOT_READY_MSG)
            handler!!.post {
                NetflixPlatformProvider.registerAgentReadyListener(UserAgent::class.java, MslLogoutListener(this))
            }
        } else {
            Log.debug(TAG, AGENT_READY_MSG)
            if (userAgent!!.isUserLoggedIn()) {
                Log.debug(TAG, LOGOUT_MSG)
                userAgent!!.requestMslLogout()
            } else {
                Log.warn(TAG, USER_NOT_LOGGED_IN_MSG)
            }
        }
    }

    abstract fun prepare()
}
