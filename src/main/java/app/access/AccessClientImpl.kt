/*
 * Exposes the access API by handing each call to an access service that is typed by its interface.
 * Button show/hide and event handler registration are forwarded at once, on the caller's thread.
 * The authorization code request, the player access request and the access UI check are launched
 * as coroutines in the supplied context, so they return before any result exists. Two helpers pass
 * failed results to the result logger with this client as the log source.
 */
package app.access

import android.app.Activity
import app.logging.AccessClientBase
import app.logging.LogSink
import app.logging.ResultLogger.logResultFailure
import app.logging.ResultLogger.logStateFailure
import app.result.DefaultLogSink as Logger
import app.result.NetResult
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessInfo
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

// The tag parameter is checked but not stored; the client always reports its own tag.
internal class AccessClientImpl(
    accessService: AccessServiceImpl,
    logger: Logger,
    tag: String,
    override val coroutineContext: CoroutineContext
) : AccessApi, CoroutineScope, AccessClientBase {
    /**
     * The field has the interface type, so only AccessServiceApi members can be called through it,
     * even though the constructor requires the implementation.
     */
    val accessService: AccessServiceApi = accessService
    override val logger: LogSink = logger

    override val tag: String
        get() = "AccessClientImpl"

    init {
        // The created mutex is not kept.
        Mutex()
    }

    /**
     * Hands the result to logStateFailure with this client as the log source, along with a lambda
     * that turns usage's output into a string, and returns whatever logStateFailure returns.
     */
    fun logAndDispatchOperationFailure(result: NetResult<*>, usage: Function1<Any?, Any?>): NetResult<*> =
        result.logStateFailure<Any?, Any>(this) { usage(it).toString() }

    fun logAndDispatchResultFailure(usage: Function1<Any?, Any?>, result: NetflixResult<*>): NetflixResult<*> =
        result.logResultFailure(this) { usage(it).toString() }

    override fun getPlayerAuthorizationCode(callback: Callback<String>)
    {
        // The lambda gets both this client and the callback; once launched, it delivers its
        // outcome through the callback and not as a return value.
        launch(block = FetchResultLambda(this, callback))
    }

    override fun hideNetflixAccessButton(activity: Activity)
    {
        accessService.hideNetflixAccessButton(activity)
    }

    override fun registerEventHandler(eventHandler: EventHandler)
    {
        accessService.registerEventHandler(eventHandler)
    }

    override fun requestPlayerAccess(callback: Callback<PlayerAccessInfo?>)
    {
        // The service receives the caller's callback directly, so the result reaches the caller
        // from inside this coroutine.
        launch {
            accessService.requestPlayerAccess(callback)
        }
    }

    override fun showNetflixAccessButton(activity: Activity)
    {
        accessService.showNetflixAccessButton(activity)
    }

    override fun showNetflixAccessUIIfNecessary()
    {
        launch {
            // This call always passes true; callers have no way to choose the flag.
            accessService.showNetflixAccessUIIfNecessary(true)
        }
    }

    override fun unregisterEventHandler(eventHandler: EventHandler)
    {
        accessService.unregisterEventHandler(eventHandler)
    }

    companion object
}
