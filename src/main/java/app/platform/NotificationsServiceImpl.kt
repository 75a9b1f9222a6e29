/*
 * Registers and revokes a push messaging token through backend handlers, and records notification
 * lifecycle events with the client logger. Token calls first suspend until the AuthService agent
 * hands its GraphQL repository to a listener, then suspend again until a handler's callback
 * resumes them with a result. registerToken and revokeToken run both waits under one timeout, so
 * the two waits share a single budget and expiry becomes a dedicated timeout failure.
 * notifyMessagingEvent needs no agent or network: it parses the game's JSON and logs it.
 */
package app.platform

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msg.MessageHandler
import com.netflix.mediaclient.service.msg.StatusHandler
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import agents.AgentHolder
import agents.AgentRegistry2
import app.deeplink.NotificationService
import app.deeplink.NotificationToken
import app.drm.AuthService
import com.netflix.cl.model.event.discrete.LocalNotificationScheduled
import com.netflix.cl.model.event.discrete.PushNotificationAcknowledged
import com.netflix.cl.model.event.discrete.PushNotificationDismissed
import com.netflix.cl.model.event.discrete.PushNotificationPresented
import com.netflix.cl.model.event.discrete.PushNotificationReceived
import com.netflix.cl.model.event.discrete.PushNotificationResolved
import com.netflix.games.messaging.notifications.NotificationEvent
import app.deeplink.RegisterTokenTimeout
import app.deeplink.RevokeTokenTimeout
import app.deeplink.SystemError
import app.deeplink.SystemThrowable
import app.logging.AccessClientBase
import app.logging.ResultLogger
import app.result.Failure
import app.result.NetResult
import app.result.SdkLogger
import app.result.Success
import org.json.JSONObject
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Every field is read-only and each call builds its own listener, handler and callback, so
 * concurrent calls never share a continuation; timeout goes to withTimeoutOrNull and is therefore
 * in milliseconds.
 */
class NotificationsServiceImpl(
    private val context: Context,
    private val agentRepository: AgentHolder,
    private val clLogger: Logger,
    override val logger: SdkLogger,
    override val tag: String,
    private val timeout: Long,
) : NotificationService, AccessClientBase {
    /**
     * Logs the request, obtains the repository, then gives MessageHandler the raw token string and
     * a callback that holds the continuation; the result is whatever that callback resumes with.
     */
    private suspend fun doRegisterToken(notificationToken: NotificationToken): NetResult<Unit> {
        ResultLogger.logWarning(
            this,
            "registerMessagingToken(notificationToken=$notificationToken)"
        )

        // Only failures while obtaining the repository are turned into a result
        val repository = try {
            awaitGraphQLRepository()
        } catch (throwable: Throwable) {
            // This catch also receives the IllegalStateException or cast failure raised inside
            // awaitGraphQLRepository.
            return Failure(SystemThrowable(throwable))
        }
        // Resumes when `RegisterPushConsentCallback` resumes the continuation with the handler's
        // outcome, or ends when the timeout cancels it.
        return suspendCancellableCoroutine {
            MessageHandler(
                    notificationToken.value,
                    context,
                    repository,
                    RegisterPushConsentCallback(this, it)
                )
                .fetch()
        }
    }

    private suspend fun doRevokeToken(notificationToken: NotificationToken): NetResult<Unit> {
        ResultLogger.logWarning(
            this,
            "revokeMessagingToken(notificationToken=$notificationToken)"
        )

        // Only failures while obtaining the repository are turned into a result
        val repository = try {
            awaitGraphQLRepository()
        } catch (throwable: Throwable) {
            return Failure(SystemError(throwable))
        }
        // Resumes when `RevokePushConsentCallback` resumes the continuation, or ends when the
        // timeout cancels it.
        return suspendCancellableCoroutine {
            StatusHandler(
                    notificationToken.value,
                    repository,
                    RevokePushConsentCallback(this, it)
                )
                .fetch()
        }
    }

    // Suspends until the GraphQL agent hands out its repository to the listener
    private suspend fun awaitGraphQLRepository(): GraphQLRepository {
        // Resuming is left to GraphQlRepositoryCallback; because the listener is added inside the
        // block, even an immediate delivery finds a continuation to resume.
        return suspendCancellableCoroutine { continuation ->
            val listener = GraphQlRepositoryCallback(continuation)
            // A holder that is not an AgentRegistry2, or a missing AuthService agent, throws out
            // of this block before any listener is added.
            val agent = (agentRepository as AgentRegistry2).getAgent(AuthService::class.java)
                ?: throw IllegalStateException(
                    "Agent is not supported: " + AuthService::class.java.simpleName
                )
            Log.debug("nf_AgentRepositoryImpl", "Adding listener $listener to agent ${agent.getAgentName()}")
            agent.addListener(listener)
        }
    }

    override suspend fun registerToken(notificationToken: NotificationToken): NetResult<Unit> {
        // doRegisterToken never returns null, so null here means only that the timeout expired.
        // Example: with timeout 5000, a repository that arrives after 3000 ms leaves the handler
        // 2000 ms.
        return withTimeoutOrNull(timeout) {
            doRegisterToken(notificationToken)
        } ?: Failure(RegisterTokenTimeout)
    }

    override suspend fun revokeToken(notificationToken: NotificationToken): NetResult<Unit> {
        return withTimeoutOrNull(timeout) {
            doRevokeToken(notificationToken)
        } ?: Failure(RevokeTokenTimeout)
    }

    /**
     * Logs what the game reports of a notification as the client-logging event of that kind, with the
     * notification's data as its tracking info.
     */
    override suspend fun notifyMessagingEvent(notificationEvent: NotificationEvent, jsonData: String): NetResult<Unit> = try {
        // Malformed jsonData throws here, and the catch returns it as a Failure before anything is
        // logged.
        val data = JSONObject(jsonData)
        val trackingInfo = object : TrackingInfo {
            override fun toJSONObject(): JSONObject = data
        }
        val now = System.currentTimeMillis()
        clLogger.logEvent(
            when (notificationEvent) {
                NotificationEvent.RECEIVED -> PushNotificationReceived(null, now, trackingInfo)
                NotificationEvent.PRESENTED -> PushNotificationPresented(now, trackingInfo)
                NotificationEvent.ACKNOWLEDGED -> PushNotificationAcknowledged(now, trackingInfo)
                NotificationEvent.DISMISSED -> PushNotificationDismissed(now, trackingInfo)
                // IGNORED is logged as a new anonymous subclass of PushNotificationResolved on
                // each call.
                NotificationEvent.IGNORED -> object : PushNotificationResolved(now, trackingInfo) {}
                NotificationEvent.SCHEDULED -> LocalNotificationScheduled(null, data, now, trackingInfo)
            }
        )
        Success(Unit)
    } catch (throwable: Throwable) {
        Failure(SystemThrowable(throwable))
    }
}
