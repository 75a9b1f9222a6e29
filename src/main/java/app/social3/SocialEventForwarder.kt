/*
 * Relays friend-added, friend-removed and presence callbacks to every handler in a concurrent set,
 * but only while the session, cast to SocialUiAgent, reports social as enabled. Each relay first
 * writes a debug line. Its tag and message prefix come from UnityPlayerActivity.adjustValue
 * applied to the hex constants, followed by the handler count and a closing parenthesis. After
 * each handler call it logs an analytics event carrying the player id and the current game-play
 * session id.
 */
package app.social3

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SocialFriendshipStatusUpdated
import com.netflix.cl.model.event.discrete.game.SocialPresenceUpdated
import com.netflix.cl.model.game.FriendshipStatusAsync
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.SocialSingletonBase
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.unity3d.player.UnityPlayerActivity
import app.social2.SocialEventReporter
import app.social2.SocialSink
import java.util.concurrent.ConcurrentHashMap

/** Forwards all SocialEventHandler callbacks to all registered handlers and logs each forwarded event. */
class SocialEventForwarder(
    statusMapper: SocialEventReporter,
    val gameSession: SocialSingletonBase
) : SocialEventHandler {

    /**
     * Keeps the reporter passed to the constructor, exposed through its SocialSink supertype.
     */
    val statusMapper: SocialSink = statusMapper

    /**
     * This set is backed by ConcurrentHashMap, so handlers can be added or removed while a
     * callback iterates without a ConcurrentModificationException. Its iteration order is not
     * defined.
     */
    val handlers: MutableSet<SocialEventHandler> = ConcurrentHashMap.newKeySet()

    override fun onFriendAdded(friend: Profile) {
        // The session must be a SocialUiAgent; any other SocialSingletonBase makes this cast throw
        // ClassCastException. While social is disabled, the callback is dropped without logging.
        if ((gameSession as SocialUiAgent).isSocialEnabled) {
            Log.debug(
                UnityPlayerActivity.adjustValue(ADJ_CLASS),
                "${UnityPlayerActivity.adjustValue(ADJ_METHOD)}${handlers.size})"
            )
            for (handler in handlers) {
                handler.onFriendAdded(friend)
                // The event is logged inside the loop. With three handlers, one friend addition
                // produces three SocialFriendshipStatusUpdated events; with no handlers it
                // produces none.
                Logger.INSTANCE.logEvent(
                    SocialFriendshipStatusUpdated(
                        FriendshipStatusAsync.added,
                        friend.playerId,
                        NetflixPlatformProvider.getGamePlaySessionId()
                    )
                )
            }
        }
    }

    override fun onFriendRemoved(friend: Profile) {
        if ((gameSession as SocialUiAgent).isSocialEnabled) {
            Log.debug(
                UnityPlayerActivity.adjustValue(ADJ_CLASS),
                "${UnityPlayerActivity.adjustValue(ADJ_METHOD2)}${handlers.size})"
            )
            for (handler in handlers) {
                handler.onFriendRemoved(friend)
                // This follows the same per-handler pattern as onFriendAdded, tagged
                // FriendshipStatusAsync.removed.
                Logger.INSTANCE.logEvent(
                    SocialFriendshipStatusUpdated(
                        FriendshipStatusAsync.removed,
                        friend.playerId,
                        NetflixPlatformProvider.getGamePlaySessionId()
                    )
                )
            }
        }
    }

    override fun onPresenceUpdated(presence: PresenceInfo) {
        if ((gameSession as SocialUiAgent).isSocialEnabled) {
            Log.debug(
                UnityPlayerActivity.adjustValue(ADJ_CLASS),
                "${UnityPlayerActivity.adjustValue(ADJ_METHOD3)}${handlers.size})"
            )
            for (handler in handlers) {
                handler.onPresenceUpdated(presence)
                // The PresenceStatus is turned into the analytics value by
                // SocialEventReporter.mapPresenceStatus before it is logged.
                val status: PresenceStatus = presence.status
                Logger.INSTANCE.logEvent(
                    SocialPresenceUpdated(
                        SocialEventReporter.mapPresenceStatus(status),
                        presence.playerId,
                        NetflixPlatformProvider.getGamePlaySessionId()
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Passed through UnityPlayerActivity.adjustValue to give the log tag shared by all three
         * callbacks.
         */
        const val ADJ_CLASS = "0016321201020E041E31151B040015380D13001401041C3E0A041C0F170813"

        // onFriendAdded
        const val ADJ_METHOD = "1D150305070F00451D00361F080B0F0324160A1509410B17020B064E04024109000A005246"
        // onFriendRemoved
        const val ADJ_METHOD2 = "1D150305070F00451D00361F080B0F033717031F1B040A4102131700044D15014100041F0B5045"
        // onPresenceUpdated
        const val ADJ_METHOD3 = "1D150305070F00451D00201F041D040906173B0009001A04034517181503154E150845150F1D084146"
    }
}
