/*
 * Keeps one OkHttp WebSocket open to a server picked from the current ApiStack, and authenticates
 * each connection with a message that holds a connection id and a signed challenge.
 * startConnection rate-limits attempts, marks the session CONNECTING and, on a background
 * coroutine, runs requestSessionKey, buildMessage and connect in that order. onOpen sends the
 * built message, and a matching status reply in onMessage marks the session CONNECTED. Text from
 * the current socket rearms a main-thread keep-alive timer whose callback sends TYPE_PONG and arms
 * a timeout that closes the session. onClosing, onFailure and the delayed reconnect runnable call
 * startConnection again, first with quick retries and then with backoff delays, and each socket
 * callback first checks that its socket is still mWebSocket.
 */
package app.agent

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.TrafficStats
import android.os.Handler
import android.os.SystemClock
import android.util.Base64

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.RateWindow

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import app.social3.SocialNrtsSubscriber
import app.drm.AuthService
import app.drm.DrmLicenseAgent
import app.offline.sync.CrashReporter
import app.offline.sync.StringDecoder
import accesstoken.AccountStatusFetcher
import platform.activity.ActivityTracker
import platform.activity.GameEvent
import platform.activity.StatusConstants
import environment.ApiStack
import backoff.BackoffStrategy

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okio.ByteString

import org.json.JSONException
import org.json.JSONObject

/**
 * WebSocket client that authenticates with a signed challenge, keeps the
 * connection alive with periodic pings and reconnects with backoff.
 */
class ReconnectingSocket(
    val context: Context,
    val mainHandler: Handler,
    val clientId: String,
    val userAgent: UserAgent,
    val protocolClient: AuthService,
    netAgent: ActivityTracker,
    listener: ListenerBroadcaster
) : WebSocketListener() {
    /**
     * Kept under the GameEvent type. register casts it back to ActivityTracker to add the
     * foreground listener.
     */
    val netAgent: GameEvent = netAgent
    /**
     * Receives onClose from every closeSession call, onEvent with the shared SessionTracker once
     * the auth reply arrives, and handles for every other non-ping, non-pong text message.
     */
    val listener: SocketListener = listener

    /**
     * Read from the companion, whose init block assigns every string before the first instance is
     * built.
     */
    val TAG = LOG_TAG

    /**
     * 1000 is the WebSocket normal-closure code. Both closeSession and onClosing send it.
     */
    val mCloseCode = 1000

    /**
     * Compared with the trimmed incoming text in onMessage. sendHeartbeat also sends TYPE_PONG as
     * its keep-alive.
     */
    val TYPE_PING = VALUE_PING
    val TYPE_PONG = VALUE_PONG

    /**
     * Header names and values that connect adds to the upgrade request.
     */
    val KEY_ENDPOINT = HEADER_ENDPOINT
    val KEY_CLIENT_ID = HEADER_CLIENT_ID
    val mAppTypeId = VALUE_APP_TYPE
    val KEY_APP_VERSION = HEADER_APP_VERSION
    val mPlatformId = VALUE_PLATFORM

    var mFlag = false

    /**
     * onFailure retries at once while errorCode, counted after the increment, is below 4. Failures
     * one to three reconnect directly, and the fourth and later go through mBackoffStrategy.
     */
    val DELAY_FACTOR = 4
    /**
     * After sendHeartbeat, closeOnTimeout runs 5 000 ms later unless a message from the current
     * socket cancels it first.
     */
    val mPingTimeoutMs = 5000L
    /**
     * 300 × 1000 = 300 000 ms, so the keep-alive goes out only after five minutes without any
     * received text.
     */
    val mKeepAliveDelayMs = 300L * 1000
    /**
     * This value and the four below are passed by position to BackoffStrategy in
     * createBackoffStrategy, so their order must match its constructor.
     */
    val mStartDelayMs = 1000
    val mJitter = 0.5
    val mExponentialBase = 2.0
    /**
     * 60 000 ms is one minute and 900 000 ms is fifteen minutes.
     */
    val mMaxDelayMs = 60_000
    val mMaxTotalDelayMs = 900_000

    /**
     * The window is 60 000 ms. startConnection keeps the attempt count and window start in this
     * object.
     */
    val rateLimiter = RateWindow(TimeUnit.MINUTES.toMillis(1))
    /**
     * close counts received TYPE_PING messages and ping counts received TYPE_PONG replies.
     */
    val mErrorCount = PingStats()
    /**
     * Shared by every callback and by startConnection. state, timestamps, connected, ready,
     * attempts and errorCode all live here.
     */
    val mConnectionState = SessionTracker()
    /**
     * The only socket whose events are handled. connect sets it, and closeSession and onClosing
     * clear it. connect throws while it is still set.
     */
    var mWebSocket: WebSocket? = null
    /**
     * The JSON text from buildMessage. onOpen sends it, and sendHeartbeat sends nothing while it
     * is null.
     */
    var mSessionToken: String? = null
    /**
     * Once true, register returns at once, so the listeners are added only once.
     */
    val mStarted = AtomicBoolean(false)

    val mConnectionChangeListener = UserStateListener()

    /**
     * One instance lives as long as this object. onOpen resets it and onFailure draws delays from
     * it.
     */
    val mBackoffStrategy = createBackoffStrategy()
    /**
     * The last posted reconnect runnable, kept so that scheduleReconnect can remove it before
     * posting a new one.
     */
    var mPendingReconnection: Runnable? = null

    /**
     * Runs closeOnTimeout. sendHeartbeat posts it with mPingTimeoutMs, and onMessage removes it.
     */
    val mHeartbeatCallback = Runnable { closeOnTimeout() }
    /**
     * Runs sendHeartbeat. It is posted with mKeepAliveDelayMs after every accepted message and
     * after each timeout close.
     */
    val mHeartbeatTimeoutCallback = Runnable { sendHeartbeat() }
    val mNetworkCallback: ConnectivityListener = ConnectivityListener(this)

    /**
     * Encodes the current cache key into a token and fetches the account status with it. The fetch
     * must return OK plus a non-null token and nonce, or a RuntimeException is thrown. The nonce
     * is Base64-decoded and signed, and the method returns the token and the Base64 signature, in
     * that order, for buildMessage. Every exception thrown here reaches the catch in
     * startConnection's coroutine.
     */
    internal suspend fun requestSessionKey(): Pair<String, String> {
        Log.debug(TAG, MSG_REQUEST_KEY)
        // A protocolClient that is not a DrmLicenseAgent throws ClassCastException, which
        // startConnection turns into the FAILED state.
        val service = protocolClient as DrmLicenseAgent
        val token: String? = try {
            val adapter = service.mslClient.cacheManager
            adapter.encodeKey(adapter.currentKey())
        } catch (e: Exception) {
            // The failure is logged and reported with the game-play session id, or an empty id
            // when there is none, and the token becomes null.
            Log.errorFormat(TAG_AUTH_SERVICE, FMT_TOKEN_FAILED, e)
            service.reportError(StatusConstants.MSL_TOKEN_ERROR, NetflixPlatformProvider.gamePlaySessionId.orEmpty(), e)
            null
        }
        // With a null token, the !! throws NullPointerException here, so the status fetch is never
        // made.
        val fetcher = AccountStatusFetcher(userAgent.graphQLRepository, token!!)
        val response = fetcher.fetchStatus()
        // Any status other than OK ends the attempt, and the status is included in the exception
        // message.
        if (response.statusCode != StatusCode.OK) {
            val message = MSG_BAD_STATUS + response.statusCode
            Log.debug(TAG, message)
            throw RuntimeException(message)
        }
        if (response.token == null) {
            Log.debug(TAG, MSG_MISSING_CONNECTION_ID)
            throw RuntimeException(MSG_MISSING_CONNECTION_ID)
        }
        if (response.nonce == null) {
            Log.debug(TAG, MSG_MISSING_CHALLENGE)
            throw RuntimeException(MSG_MISSING_CHALLENGE)
        }
        // The challenge arrives Base64-encoded and is decoded with DEFAULT flags before signing.
        val decodedMessage: ByteArray = Base64.decode(response.nonce, Base64.DEFAULT)
        // A signing failure is logged and reported the same way as a token failure.
        val signedMessage: ByteArray? = try {
            service.mslClient.signData(decodedMessage)
        } catch (e: Exception) {
            Log.errorFormat(TAG_AUTH_SERVICE, MSG_SIGN_FAILED + decodedMessage, e)
            service.reportError(StatusConstants.MSL_SIGN_ERROR, NetflixPlatformProvider.gamePlaySessionId.orEmpty(), e)
            null
        }
        // NO_WRAP keeps the signature on one line, so it sits inside the JSON string without line
        // breaks.
        val signedMessageB64: String = Base64.encodeToString(signedMessage, Base64.NO_WRAP)
        Log.debug(TAG, MSG_KEY_OBTAINED + response.token + SEP_KEY_LOG + response.nonce)
        // token was checked non-null above. first is the connection id and second is the
        // signature.
        return Pair(response.token!!, signedMessageB64)
    }

    /**
     * Builds the auth message that onOpen sends. putOpt leaves out any key whose value is null, so
     * a null subscriber id drops that field.
     */
    private fun buildMessage(auth: Pair<String, String>): String {
        val reach = JSONObject()
        reach.putOpt(JSON_SUBSCRIBER_ID, SocialNrtsSubscriber.subscriberId())
        reach.putOpt(JSON_MESSAGE_TYPE, VALUE_MESSAGE_TYPE)
        reach.putOpt(JSON_PROTOCOL, VALUE_PROTOCOL)
        // nextInt's upper bound is exclusive, so the id falls between 20 001 and Int.MAX_VALUE −
        // 1.
        reach.putOpt(JSON_MESSAGE_ID, Random.Default.nextInt(20001, Int.MAX_VALUE))
        reach.putOpt(JSON_CONNECTION_ID, auth.first)
        reach.putOpt(JSON_SIGNATURE, auth.second)
        val message: String = reach.toString()
        return message
    }

    /**
     * Runs when no text arrived within mPingTimeoutMs of a keep-alive. closeSession gets ready
     * true and connected false. The keep-alive is rearmed afterwards, so the cycle continues even
     * with no socket, and sendHeartbeat then only logs.
     */
    private fun closeOnTimeout() {
        Log.debug(TAG, MSG_TIMEOUT)
        closeSession(REASON_TIMEOUT, true, false)
        Log.debug(TAG, MSG_SCHEDULE_KEEP_ALIVE)
        mainHandler.postDelayed(mHeartbeatTimeoutCallback, mKeepAliveDelayMs)
    }

    /**
     * Closes the current socket and clears the session state.
     */
    @Synchronized
    fun closeSession(reason: String? = null, attempt: Boolean = true, active: Boolean = false) {
        // ready decides whether onClosing reconnects, and connected is the flag onClosing passes
        // back into startConnection.
        Log.debug(TAG, MSG_SHUTDOWN + reason)
        mConnectionState.state = ErrorCode.DISCONNECTED
        mConnectionState.startTime = 0L
        mConnectionState.connected = active
        mConnectionState.ready = attempt

        // Close the active socket if it exists
        mWebSocket?.close(mCloseCode, reason)
        // After this, stale-socket checks reject the old socket's callbacks, except onClosing,
        // whose guard accepts a null mWebSocket.
        mWebSocket = null
        mSessionToken = null
        // Called even when no socket existed.
        listener.onClose()
    }

    /**
     * (Re)Start timer on message receive
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        // Ignore messages from a previous socket
        if (mWebSocket != webSocket) {
            // Text from a replaced socket is dropped without touching the timers.
            Log.warn(TAG, MSG_STALE_MESSAGE)
            return
        }

        Log.debug(TAG, MSG_RECEIVED + text)
        // Removing both callbacks cancels a pending timeout close and a pending keep-alive. The
        // single repost below then restarts the 300 s wait.
        mainHandler.removeCallbacks(mHeartbeatCallback)
        mainHandler.removeCallbacks(mHeartbeatTimeoutCallback)
        Log.debug(TAG, MSG_SCHEDULE_KEEP_ALIVE)
        // schedule keep alive timer
        mainHandler.postDelayed(mHeartbeatTimeoutCallback, mKeepAliveDelayMs)
        // Trimming applies only to the ping and pong checks. JSON parsing below uses the raw text.
        val cleaned = text.trim()
        // A server TYPE_PING is counted, resets errorCode to 0 and closes with the defaults ready
        // true and connected false.
        if (TYPE_PING == cleaned) {
            Log.warn(TAG, MSG_PING)
            mErrorCount.close++
            mConnectionState.errorCode = 0
            closeSession(REASON_PING)
            return
        }
        // A reply to sendHeartbeat is counted and not passed to the listener.
        if (TYPE_PONG == cleaned) {
            Log.debug(TAG, MSG_PONG)
            mErrorCount.ping++
            return
        }
        // The reply counts as auth when its subscriber id and message type match and its status
        // equals VALUE_STATUS_OK ignoring case. optString gives an empty string for a missing key,
        // and text that is not JSON sets false.
        var isAuthenticated: Boolean
        try {
            val json = JSONObject(text)
            isAuthenticated = json.optString(JSON_SUBSCRIBER_ID) == SocialNrtsSubscriber.subscriberId() &&
                    json.optString(JSON_MESSAGE_TYPE) == VALUE_MESSAGE_TYPE &&
                    json.optString(JSON_STATUS)
                        .equals(VALUE_STATUS_OK, ignoreCase = true)
        } catch (e: JSONException) {
            Log.errorFormat(TAG, MSG_PARSE_FAILED + text, e)
            isAuthenticated = false
        }
        if (isAuthenticated) {
            // The listener gets the shared tracker itself, not a copy made here.
            Log.debug(TAG, MSG_AUTHENTICATED)
            mConnectionState.state = ErrorCode.CONNECTED
            listener.onEvent(mConnectionState)
            return
        }
        // Any text that is neither ping, pong nor the auth reply goes to the listener unchanged.
        listener.handles(text)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // Ignore events from old sockets
        if (mWebSocket != null && mWebSocket != webSocket) {
            // With mWebSocket null, as after closeSession, this guard lets the event through.
            Log.warn(TAG, MSG_STALE_CLOSING)
            return
        }
        Log.debug(TAG, MSG_CLOSING + code + SEP_CODE_REASON + reason)
        // attempts counts close handshakes started by the peer.
        mConnectionState.state = ErrorCode.CLOSED
        mConnectionState.attempts++
        // Answer the server's close and let go of the socket, so that the next start can open a new one
        webSocket.close(mCloseCode, reason)
        mWebSocket = null
        // ready comes from the last closeSession call or from construction. It is false only when
        // a caller passed attempt false.
        if (mConnectionState.ready) {
            mConnectionState.endTime = SystemClock.elapsedRealtime()
            Log.debug(TAG, MSG_RECONNECT_ON_CLOSING)
            // Passing connected back in carries the flag across the reconnect, because connect
            // stores its argument in connected.
            startConnection(REASON_CLOSING, mConnectionState.connected)
        } else {
            Log.error(TAG, MSG_NO_RECONNECT)
        }
    }

    @Synchronized
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        // Ignore events from old sockets
        if (mWebSocket != webSocket) {
            // onClosing and closeSession both clear mWebSocket, so a socket already handled there
            // is rejected here.
            Log.warn(TAG, MSG_STALE_CLOSED + code + SEP_CODE_REASON + reason)
            return
        }
        Log.debug(TAG, MSG_CLOSED + code + SEP_CODE_REASON + reason)
        // A still-current socket in any other state runs closeSession with its defaults, which
        // leaves ready true.
        when (mConnectionState.state) {
            ErrorCode.CLOSED -> Log.debug(TAG, MSG_CLOSED_AFTER_CLOSING)
            ErrorCode.DISCONNECTED -> Log.debug(TAG, MSG_CLOSED_AFTER_SHUTDOWN)
            else -> closeSession(REASON_CLOSED)
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        // Ignore events from old sockets
        if (mWebSocket != webSocket) {
            Log.warn(TAG, MSG_STALE_FAILURE)
            return
        }
        // closeSession below overwrites this state with DISCONNECTED.
        mConnectionState.state = ErrorCode.FAILED
        if (response != null) {
            Log.logThrowable(TAG, MSG_FAILURE_RESPONSE + response.code + SEP_RESPONSE_MESSAGE + response.message, t)
        } else {
            Log.errorFormatThrowable(TAG, t, MSG_FAILURE_NO_RESPONSE)
        }
        closeSession(REASON_FAILURE)
        // Without a network, the failure ends here and errorCode is not increased.
        if (!NetworkUtils.isConnected(context)) {
            Log.debug(TAG, MSG_NO_NETWORK)
            return
        }
        // hasNetwork holds the handshake's HTTP status code, or null when no response came back.
        val hasNetwork = response?.code
        // The count grows before the 401 check, so 401 failures also move later failures toward
        // the backoff branch.
        mConnectionState.errorCode++
        if (hasNetwork != null && hasNetwork == 401) {
            // A 401 is reported as an exception and retried at once, whatever errorCode is.
            val msg = MSG_UNAUTHORIZED
            Log.debug(TAG, msg)
            Log.errorFormat(TAG_AUTH_ERROR, FMT_UNAUTHORIZED, msg)
            CrashReporter.reportException(Throwable(msg))
            startConnection(REASON_UNAUTHORIZED, false)
            return
        }
        Log.warn(TAG, MSG_FAILURE_RETRY)
        // Example: with errorCode at 0, the first failure gives 1 and retries. The fourth failure
        // gives 4, which is not below 4, and takes a backoff delay.
        if (mConnectionState.errorCode < DELAY_FACTOR) {
            startConnection(REASON_RETRY + mConnectionState.errorCode + SEP_RETRY_COUNT + DELAY_FACTOR + ')', false)
        } else {
            if (!NetworkUtils.isConnected(context)) {
                Log.debug(TAG, MSG_NO_NETWORK_BACKOFF)
                return
            }
            // When the strategy has no delay left, nothing is scheduled. Only onOpen resets it.
            if (!mBackoffStrategy.hasNext()) {
                Log.error(TAG, MSG_BACKOFF_EXHAUSTED)
                return
            }
            val timeout = mBackoffStrategy.nextDelay()
            val msg = MSG_BACKOFF + DELAY_FACTOR + MSG_BACKOFF_MIDDLE + timeout + MSG_BACKOFF_SUFFIX
            Log.debug(TAG, msg)
            // scheduleReconnect ignores delays of zero or less.
            scheduleReconnect(timeout)
        }
    }

    /**
     * Cancels any pending retry callbacks and schedules a new one.
     */
    fun scheduleReconnect(delayMs: Long) {
        // A zero or negative delay returns before the earlier pending runnable is removed, so that
        // one stays scheduled.
        if (delayMs <= 0L) {
            return
        }
        // Remove previous timer if it exists to prevent overlap
        mPendingReconnection?.let { mainHandler.removeCallbacks(it) }

        // delayMs is captured only for the reason text.
        mPendingReconnection = Runnable {
            reconnectAfterDelay(delayMs)
        }
        // Posted on mainHandler, so the reconnect starts on the handler's thread. startConnection
        // is synchronized against the socket callbacks.
        mainHandler.postDelayed(mPendingReconnection!!, delayMs)
    }

    private fun reconnectAfterDelay(elapsedTime: Long) {
        // Makes the same isFinished check as startConnection, and passes false for
        // onConnectionChanged.
        if (!mConnectionState.isFinished) {
            startConnection(REASON_DELAY + elapsedTime + REASON_DELAY_SUFFIX, false)
        }
    }

    @Synchronized
    override fun onOpen(webSocket: WebSocket, response: Response) {
        // Ignore events from old sockets
        if (mWebSocket != webSocket) {
            Log.warn(TAG, MSG_STALE_OPEN)
            return
        }
        Log.debug(TAG, MSG_OPEN)
        // The auth message goes out first, before any other text. The server's reply then drives
        // the CONNECTED step in onMessage.
        mSessionToken?.let { sessionKey ->
            Log.debug(TAG, MSG_SENDING_KEY)
            webSocket.send(sessionKey)
        }
        // The state stays CONNECTING until the auth reply arrives, even with the socket open.
        mConnectionState.state = ErrorCode.CONNECTING
        mConnectionState.startTime = SystemClock.elapsedRealtime()
        // A successful open resets the backoff, so a later failure run starts again from its first
        // delay.
        mBackoffStrategy.reset()
        Log.debug(TAG, MSG_CONNECTED_IN + mConnectionState.elapsedTime + MSG_CONNECTED_IN_SUFFIX)
        // This overwrites the flag that connect stored from its ready argument.
        mConnectionState.connected = false
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        if (mWebSocket != webSocket) {
            Log.warn(TAG, MSG_STALE_MESSAGE)
            return
        }
        // Binary frames are only logged as hex and never reach the listener.
        Log.warn(TAG, MSG_BINARY_PREFIX + bytes.hex() + MSG_BINARY_SUFFIX)
    }

    /**
     * Called from mBackoffStrategy's initializer. Property initializers run in declaration order,
     * so the delay fields must stay above that property or they would still be zero here.
     */
    fun createBackoffStrategy(): BackoffStrategy {
        return BackoffStrategy(
            mStartDelayMs,
            mJitter,
            mExponentialBase,
            mMaxDelayMs,
            mMaxTotalDelayMs
        )
    }

    /**
     * Opens the socket for the given session message.
     */
    private fun connect(ready: Boolean, session: String?) {
        // Builds a new OkHttpClient on each call, with a cookie jar taken from userAgent.
        val versionProvider =
            OkHttpClient().newBuilder().cookieJar(SessionTokenProvider(userAgent))
                .build()
        // Maps by enum position: 0 to 3 pick their own URL, and any other position falls back to
        // URL_DEFAULT. Reordering ApiStack's constants changes which URL is used.
        val serverUrl = when (ApiStack.current(context).ordinal) {
            0 -> URL_DEFAULT
            1 -> URL_TEST
            2 -> URL_STAGE
            3 -> URL_STAGING_TEST
            else -> URL_DEFAULT
        }
        Log.debug(TAG, MSG_CONNECT + serverUrl + SEP_APP_TYPE + mAppTypeId)

        val requestBuilder = Request.Builder()
            .url(serverUrl)
            .addHeader(KEY_ENDPOINT, mAppTypeId)
            .addHeader(KEY_CLIENT_ID, clientId)
            .addHeader(KEY_APP_VERSION, mPlatformId)
        val request = requestBuilder.build()
        // Stores the caller's flag. startConnection passes onConnectionChanged through as this
        // argument.
        mConnectionState.connected = ready
        for (header in request.headers) {
            Log.debug(TAG, MSG_HEADER + header.first + SEP_HEADER + header.second)
        }
        // Tags sockets created on this thread with tag 0 for Android traffic accounting.
        TrafficStats.setThreadStatsTag(0)

        // Ensure no socket is active
        if (mWebSocket != null) {
            // The IllegalStateException reaches startConnection's catch and marks the attempt
            // FAILED.
            throw IllegalStateException(MSG_SOCKET_EXISTS)
        }
        // newWebSocket returns at once. The handshake runs in the background, and its result comes
        // back through onOpen or onFailure.
        mWebSocket = versionProvider.newWebSocket(request, this)
        mSessionToken = session
    }

    fun register() {
        // The first call sets mStarted, and later calls return here without registering anything.
        if (mStarted.get()) {
            return
        }
        mStarted.set(true)
        Log.debug(TAG, MSG_REGISTERING)
        // Register application state listener
        (netAgent as ActivityTracker).addForegroundListener(mNetworkCallback)
        UserStateListener.attach(this)

        // Register for user changes
        userAgent.addListener(mConnectionChangeListener)

        // Register for network state change
        Log.debug(TAG, MSG_REGISTERING_NETWORK)
        try {
            // The service name comes from SERVICE_CONNECTIVITY. A null result fails the cast, and
            // the catch below handles that.
            val cm =
                context.getSystemService(SERVICE_CONNECTIVITY) as ConnectivityManager
            // Only networks with the INTERNET capability trigger NetworkWatcher.
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            cm.registerNetworkCallback(request, NetworkWatcher(this))
        } catch (e: Throwable) {
            Log.errorFormatThrowable(TAG, e, MSG_NETWORK_CALLBACK_FAILED)
            Logger.INSTANCE.logEvent(
                ErrorOccurred(
                    null, ErrorType.network, ErrorDetails(
                        MSG_NETWORK_CALLBACK_FAILED,
                        MSG_NETWORK_CALLBACK_FAILED,
                        null,
                        Log.stackTraceToString(e),
                        null
                    ),
                    NetflixPlatformProvider.gamePlaySessionId
                )
            )
        }
    }

    private fun sendHeartbeat() {
        // The timeout is armed before the send and even when nothing is sent, so closeOnTimeout
        // still runs 5 s later.
        mainHandler.postDelayed(mHeartbeatCallback, mPingTimeoutMs)
        val webSocket = mWebSocket
        // Sends only on a socket that has an auth message, so nothing goes out between
        // closeSession and the next connect.
        if (webSocket != null && mSessionToken != null) {
            webSocket.send(TYPE_PONG)
        } else {
            Log.error(TAG, MSG_NO_SOCKET)
        }
    }

    @Synchronized
    fun startConnection(reason: String?, onConnectionChanged: Boolean) {
        Log.debug(TAG, MSG_START + reason)
        // Count every attempt inside the rate window
        rateLimiter.count++
        if (rateLimiter.count == 1) {
            // Example: calls at 0 s to 9 s count 1 to 10 and proceed, and a call at 10 s counts 11
            // and is skipped. A call at 61 s counts 12, but 61 000 > 60 000, so it proceeds and
            // the count resets. The next call counts 1 and opens a new window.
            rateLimiter.windowStart = System.currentTimeMillis()
        }
        // More than 10 attempts inside the window: skip this one
        val timeInWindow = System.currentTimeMillis() - rateLimiter.windowStart
        if (rateLimiter.count > 10 && timeInWindow <= rateLimiter.windowMs) {
            // Holds the seconds elapsed since windowStart.
            val waitTimeSeconds =
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - rateLimiter.windowStart)
            Log.errorFormat(TAG_RATE_LIMIT, FMT_RATE_LIMITED, rateLimiter.count, waitTimeSeconds)
            Log.info(TAG, MSG_RATE_LIMITED)
            return
        }
        // Window expired: reset the counter
        if (System.currentTimeMillis() - rateLimiter.windowStart > rateLimiter.windowMs) {
            Log.info(TAG_RATE_LIMIT, MSG_RATE_LIMIT_RESET)
            rateLimiter.count = 0
        }
        // When isFinished is true, the call returns without changing the state.
        if (mConnectionState.isFinished) {
            Log.debug(TAG, MSG_ALREADY_CONNECTING)
            return
        }
        // Set the state to CONNECTING immediately to prevent duplicate attempts
        mConnectionState.state = ErrorCode.CONNECTING

        // Fetch the session key, then open the socket. A failed key request or a socket still open is logged and
        // marks the attempt FAILED, so a later start runs again: this scope has no handler, so an exception left to
        // it would end the app.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                // requestSessionKey does the network and signing work on a Dispatchers.Default
                // thread, so connect and its TrafficStats tag also run on that pool thread.
                connect(onConnectionChanged, buildMessage(requestSessionKey()))
            } catch (e: Exception) {
                // No retry is scheduled from here. Only the state changes, and a later start
                // decides what happens next.
                mConnectionState.state = ErrorCode.FAILED
                Log.errorWithThrowable(TAG, MSG_START + reason, e)
            }
        }
    }

    /**
     * lateinit strings are assigned by initStrings when the class is loaded. Reading one before
     * assignment throws UninitializedPropertyAccessException.
     */
    companion object {
        internal lateinit var MSG_SENDING_KEY: String
        internal lateinit var MSG_REGISTERING: String
        internal lateinit var EXPR_TOKEN_ERROR_STATUS: String
        internal lateinit var REASON_FAILURE: String
        internal lateinit var MSG_SHUTDOWN: String
        internal lateinit var MSG_STALE_CLOSED: String
        internal lateinit var MSG_NETWORK_CALLBACK_FAILED: String
        internal lateinit var PARAM_SIGN_DATA: String
        internal lateinit var JSON_SIGNATURE: String
        internal lateinit var URL_DEFAULT: String
        internal lateinit var JSON_SUBSCRIBER_ID: String
        internal lateinit var MSG_REGISTERING_NETWORK: String
        internal lateinit var SEP_RESPONSE_MESSAGE: String
        internal lateinit var MSG_REQUEST_KEY: String
        internal lateinit var MSG_BINARY_PREFIX: String
        internal lateinit var MSG_NO_NETWORK_BACKOFF: String
        internal lateinit var MSG_BINARY_SUFFIX: String
        internal lateinit var JSON_PROTOCOL: String
        internal lateinit var REASON_TIMEOUT: String
        internal lateinit var MSG_PONG: String
        internal lateinit var VALUE_PROTOCOL: String
        internal lateinit var REASON_CLOSED: String
        internal lateinit var MSG_SIGN_FAILED: String
        internal lateinit var MSG_FAILURE_RETRY: String
        internal lateinit var VALUE_PLATFORM: String
        internal lateinit var VALUE_STATUS_OK: String
        internal lateinit var PARAM_PROTOCOL_CLIENT: String
        internal lateinit var REASON_UNAUTHORIZED: String
        internal lateinit var SERVICE_CONNECTIVITY: String
        internal lateinit var MSG_PING: String
        internal lateinit var PARAM_LISTENER: String
        internal lateinit var SEP_RETRY_COUNT: String
        internal lateinit var TAG_AUTH_ERROR: String
        internal lateinit var MSG_START: String
        internal lateinit var REASON_CLOSING: String
        internal lateinit var VALUE_PONG: String
        internal lateinit var JSON_MESSAGE_TYPE: String
        internal lateinit var MSG_CLOSED_AFTER_CLOSING: String
        internal lateinit var PARAM_OUTER: String
        internal lateinit var MSG_UNAUTHORIZED: String
        internal lateinit var MSG_RATE_LIMITED: String
        internal lateinit var EXPR_MESSAGE_JSON: String
        internal lateinit var SEP_CODE_REASON: String
        internal lateinit var MSG_CONNECTED_IN: String
        internal lateinit var MSG_CONNECTED_IN_SUFFIX: String
        internal lateinit var REASON_DELAY_SUFFIX: String
        internal lateinit var MSG_MISSING_CONNECTION_ID: String
        internal lateinit var MSG_STALE_FAILURE: String
        internal lateinit var REASON_RETRY: String
        internal lateinit var VALUE_MESSAGE_TYPE: String
        internal lateinit var MSG_SCHEDULE_KEEP_ALIVE: String
        internal lateinit var URL_TEST: String
        internal lateinit var MSG_FAILURE_NO_RESPONSE: String
        internal lateinit var MSG_CLOSED_AFTER_SHUTDOWN: String
        internal lateinit var PARAM_CONTEXT: String
        internal lateinit var MSG_HEADER: String
        internal lateinit var MSG_STALE_OPEN: String
        internal lateinit var LOG_TAG: String
        internal lateinit var SEP_KEY_LOG: String
        internal lateinit var PARAM_WEB_SOCKET: String
        internal lateinit var SEP_SIGNATURE_LOG: String
        internal lateinit var JSON_CONNECTION_ID: String
        internal lateinit var FMT_RATE_LIMITED: String
        internal lateinit var TAG_RATE_LIMIT: String
        internal lateinit var MSG_BACKOFF_EXHAUSTED: String
        internal lateinit var FMT_UNAUTHORIZED: String
        internal lateinit var MSG_CLOSING: String
        internal lateinit var MSG_NO_SOCKET: String
        internal lateinit var PARAM_REASON: String
        internal lateinit var MSG_AUTHENTICATED: String
        internal lateinit var EXPR_SIGNATURE: String
        internal lateinit var URL_STAGE: String
        internal lateinit var JSON_MESSAGE_ID: String
        internal lateinit var EXPR_CONNECTIVITY_CAST: String
        internal lateinit var MSG_BACKOFF_SUFFIX: String
        internal lateinit var HEADER_ENDPOINT: String
        internal lateinit var PARAM_HANDLER: String
        internal lateinit var MSG_ILLEGAL_RESUME: String
        internal lateinit var HEADER_APP_VERSION: String
        internal lateinit var MSG_RECONNECT_ON_CLOSING: String
        internal lateinit var MSG_FAILURE_RESPONSE: String
        internal lateinit var MSG_OPEN: String
        internal lateinit var MSG_CONNECT: String
        internal lateinit var SEP_APP_TYPE: String
        internal lateinit var MSG_SOCKET_EXISTS: String
        internal lateinit var PARAM_USER_AGENT: String
        internal lateinit var MSG_KEY_OBTAINED: String
        internal lateinit var MSG_BACKOFF_MIDDLE: String
        internal lateinit var HEADER_CLIENT_ID: String
        internal lateinit var FMT_TOKEN_FAILED: String
        internal lateinit var MSG_NO_RECONNECT: String
        internal lateinit var JSON_STATUS: String
        internal lateinit var REASON_DELAY: String
        internal lateinit var MSG_BAD_STATUS: String
        internal lateinit var MSG_NO_NETWORK: String
        internal lateinit var MSG_TIMEOUT: String
        internal lateinit var MSG_STALE_MESSAGE: String
        internal lateinit var PARAM_BYTES: String
        internal lateinit var MSG_MISSING_CHALLENGE: String
        internal lateinit var MSG_ALREADY_CONNECTING: String
        internal lateinit var VALUE_PING: String
        internal lateinit var MSG_PARSE_FAILED: String
        internal lateinit var PARAM_TEXT: String
        internal lateinit var REASON_PING: String
        internal lateinit var EXPR_SIGN_ERROR_STATUS: String
        internal lateinit var MSG_STALE_CLOSING: String
        internal lateinit var PROPERTY_MSL_CLIENT: String
        internal lateinit var MSG_BACKOFF: String
        internal lateinit var MSG_CLOSED: String
        internal lateinit var MSG_RECEIVED: String
        internal lateinit var PARAM_RESPONSE: String
        internal lateinit var PARAM_ACTIVITY_TRACKER: String
        internal lateinit var TAG_AUTH_SERVICE: String
        internal lateinit var URL_STAGING_TEST: String
        internal lateinit var MSG_RATE_LIMIT_RESET: String
        internal lateinit var PARAM_CLIENT_ID: String
        internal lateinit var SEP_HEADER: String
        internal lateinit var VALUE_APP_TYPE: String

        @JvmStatic
        fun initStrings(twice: Boolean) {
            if (twice) {
                initStrings(false)
            }
            MSG_SIGN_FAILED = StringDecoder.decode("")
            VALUE_STATUS_OK = StringDecoder.decode("")
            SERVICE_CONNECTIVITY = StringDecoder.decode("")
            SEP_RETRY_COUNT = StringDecoder.decode("")
            REASON_CLOSING = StringDecoder.decode("")
            MSG_CLOSED_AFTER_CLOSING = StringDecoder.decode("")
            MSG_RATE_LIMITED = StringDecoder.decode("")
            MSG_CONNECTED_IN = StringDecoder.decode("")
            MSG_MISSING_CONNECTION_ID = StringDecoder.decode("")
            VALUE_MESSAGE_TYPE = StringDecoder.decode("")
            MSG_FAILURE_NO_RESPONSE = StringDecoder.decode("")
            MSG_HEADER = StringDecoder.decode("")
            SEP_KEY_LOG = StringDecoder.decode("")
            JSON_CONNECTION_ID = StringDecoder.decode("")
            MSG_BACKOFF_EXHAUSTED = StringDecoder.decode("")
            MSG_CLOSING = StringDecoder.decode("")
            PARAM_REASON = StringDecoder.decode("")
            EXPR_SIGNATURE = StringDecoder.decode("")
            JSON_MESSAGE_ID = StringDecoder.decode("")
            MSG_BACKOFF_SUFFIX = StringDecoder.decode("")
            PARAM_HANDLER = StringDecoder.decode("")
            HEADER_APP_VERSION = StringDecoder.decode("")
            MSG_FAILURE_RESPONSE = StringDecoder.decode("")
            MSG_CONNECT = StringDecoder.decode("")
            MSG_SOCKET_EXISTS = StringDecoder.decode("")
            MSG_KEY_OBTAINED = StringDecoder.decode("")
            HEADER_CLIENT_ID = StringDecoder.decode("")
            MSG_NO_RECONNECT = StringDecoder.decode("")
            REASON_DELAY = StringDecoder.decode("")
            MSG_NO_NETWORK = StringDecoder.decode("")
            MSG_STALE_MESSAGE = StringDecoder.decode("")
            MSG_MISSING_CHALLENGE = StringDecoder.decode("")
            VALUE_PING = StringDecoder.decode("")
            PARAM_TEXT = StringDecoder.decode("")
            EXPR_SIGN_ERROR_STATUS = StringDecoder.decode("")
            PROPERTY_MSL_CLIENT = StringDecoder.decode("")
            MSG_CLOSED = StringDecoder.decode("")
            PARAM_RESPONSE = StringDecoder.decode("")
            TAG_AUTH_SERVICE = StringDecoder.decode("")
            MSG_RATE_LIMIT_RESET = StringDecoder.decode("")
            SEP_HEADER = StringDecoder.decode("")
            MSG_SENDING_KEY = StringDecoder.decode("")
            EXPR_TOKEN_ERROR_STATUS = StringDecoder.decode("")
            MSG_SHUTDOWN = StringDecoder.decode("")
            MSG_NETWORK_CALLBACK_FAILED = StringDecoder.decode("")
            JSON_SIGNATURE = StringDecoder.decode("")
            JSON_SUBSCRIBER_ID = StringDecoder.decode("")
            SEP_RESPONSE_MESSAGE = StringDecoder.decode("")
            MSG_BINARY_PREFIX = StringDecoder.decode("")
            MSG_BINARY_SUFFIX = StringDecoder.decode("")
            REASON_TIMEOUT = StringDecoder.decode("")
            VALUE_PROTOCOL = StringDecoder.decode("")
            MSG_FAILURE_RETRY = StringDecoder.decode("")
            PARAM_PROTOCOL_CLIENT = StringDecoder.decode("")
            MSG_PING = StringDecoder.decode("")
            TAG_AUTH_ERROR = StringDecoder.decode("")
            VALUE_PONG = StringDecoder.decode("")
            PARAM_OUTER = StringDecoder.decode("")
            EXPR_MESSAGE_JSON = StringDecoder.decode("")
            MSG_CONNECTED_IN_SUFFIX = StringDecoder.decode("")
            MSG_STALE_FAILURE = StringDecoder.decode("")
            MSG_SCHEDULE_KEEP_ALIVE = StringDecoder.decode("")
            MSG_CLOSED_AFTER_SHUTDOWN = StringDecoder.decode("")
            MSG_STALE_OPEN = StringDecoder.decode("")
            PARAM_WEB_SOCKET = StringDecoder.decode("")
            FMT_RATE_LIMITED = StringDecoder.decode("")
            FMT_UNAUTHORIZED = StringDecoder.decode("")
            MSG_NO_SOCKET = StringDecoder.decode("")
            MSG_AUTHENTICATED = StringDecoder.decode("")
            URL_STAGE = StringDecoder.decode("")
            EXPR_CONNECTIVITY_CAST = StringDecoder.decode("")
            HEADER_ENDPOINT = StringDecoder.decode("")
            MSG_ILLEGAL_RESUME = StringDecoder.decode("")
            MSG_RECONNECT_ON_CLOSING = StringDecoder.decode("")
            MSG_OPEN = StringDecoder.decode("")
            SEP_APP_TYPE = StringDecoder.decode("")
            PARAM_USER_AGENT = StringDecoder.decode("")
            MSG_BACKOFF_MIDDLE = StringDecoder.decode("")
            FMT_TOKEN_FAILED = StringDecoder.decode("")
            JSON_STATUS = StringDecoder.decode("")
            MSG_BAD_STATUS = StringDecoder.decode("")
            MSG_TIMEOUT = StringDecoder.decode("")
            PARAM_BYTES = StringDecoder.decode("")
            MSG_ALREADY_CONNECTING = StringDecoder.decode("")
            MSG_PARSE_FAILED = StringDecoder.decode("")
            REASON_PING = StringDecoder.decode("")
            MSG_STALE_CLOSING = StringDecoder.decode("")
            MSG_BACKOFF = StringDecoder.decode("")
            MSG_RECEIVED = StringDecoder.decode("")
            PARAM_ACTIVITY_TRACKER = StringDecoder.decode("")
            URL_STAGING_TEST = StringDecoder.decode("")
            PARAM_CLIENT_ID = StringDecoder.decode("")
            VALUE_APP_TYPE = StringDecoder.decode("")
            MSG_REGISTERING = StringDecoder.decode("")
            REASON_FAILURE = StringDecoder.decode("")
            MSG_STALE_CLOSED = StringDecoder.decode("")
            PARAM_SIGN_DATA = StringDecoder.decode("")
            URL_DEFAULT = StringDecoder.decode("")
            MSG_REGISTERING_NETWORK = StringDecoder.decode("")
            MSG_REQUEST_KEY = StringDecoder.decode("")
            MSG_NO_NETWORK_BACKOFF = StringDecoder.decode("")
            JSON_PROTOCOL = StringDecoder.decode("")
            MSG_PONG = StringDecoder.decode("")
            REASON_CLOSED = StringDecoder.decode("")
            VALUE_PLATFORM = StringDecoder.decode("")
            REASON_UNAUTHORIZED = StringDecoder.decode("")
            PARAM_LISTENER = StringDecoder.decode("")
            MSG_START = StringDecoder.decode("")
            JSON_MESSAGE_TYPE = StringDecoder.decode("")
            MSG_UNAUTHORIZED = StringDecoder.decode("")
            SEP_CODE_REASON = StringDecoder.decode("")
            REASON_DELAY_SUFFIX = StringDecoder.decode("")
            REASON_RETRY = StringDecoder.decode("")
            URL_TEST = StringDecoder.decode("")
            PARAM_CONTEXT = StringDecoder.decode("")
            LOG_TAG = StringDecoder.decode("")
            SEP_SIGNATURE_LOG = StringDecoder.decode("")
            TAG_RATE_LIMIT = StringDecoder.decode("")
        }

        /**
         * Runs when the class is first loaded, before any instance field such as TAG or
         * KEY_ENDPOINT reads these strings.
         */
        init {
            initStrings(false)
        }
    }
}
