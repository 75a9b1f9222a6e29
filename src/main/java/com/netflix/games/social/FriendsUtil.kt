/*
 * Converts backend social data into local player types and reads the social feature flag. It
 * parses timestamps to epoch milliseconds, gives a last-seen time only for online players, maps
 * evidence types, and folds block and friendship status into one presence value. Every parse goes
 * through the single formatter held by the object.
 */
package com.netflix.games.social

import agents.ClientAgent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import app.graphql3.SocialEvidenceFields
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import playerdb.PlayerEvidence
import playerdb.PresenceType
import app.artwork2.BlockStatus
import app.artwork2.FriendshipStatus
import app.artwork2.SocialEvidenceType

object FriendsUtil {

    /**
     * Shared by every parseRfc3339 call; its time zone is reset to UTC on each call before
     * parsing.
     */
    val rfc3339Format = SimpleDateFormat("", Locale.US)

    /**
     * Returns milliseconds since the epoch. Any parse failure, including a null parse result, is
     * logged with the input and yields the fixed fallback instead of throwing.
     */
    fun parseRfc3339(rfc3339DateTime: String): Long {
        return rfc3339Format.let {
            it.timeZone = TimeZone.getTimeZone("UTC")
            try {
                it.parse(rfc3339DateTime)!!.time
            } catch (exception: Exception) {
                Log.errorWithThrowable("nf_friendsUtil", rfc3339DateTime, exception)
                // Fixed fallback value when the string cannot be parsed
                1689231600L
            }
        }
    }

    /**
     * Only ONLINE lets the string through to parsing, so any other presence gives null even with a
     * valid string, and ONLINE with a null string also gives null.
     */
    fun getLastSeen(onlineStatus: String?, presence: PresenceStatus): Long? {
        return when (presence) {
            PresenceStatus.ONLINE -> onlineStatus
            else -> null
        }?.let(FriendsUtil::parseRfc3339)
    }

    /**
     * Two SAME_ACCOUNT entries and one UNKNOWN__ entry give a two-element list, because UNKNOWN__
     * entries are dropped and order is kept.
     */
    fun toSocialEvidence(socialEvidenceFields: SocialEvidenceFields): ArrayList<PlayerEvidence> {
        return socialEvidenceFields.socialEvidence.mapNotNull {
            when (it.type) {
                SocialEvidenceType.SAME_ACCOUNT -> PlayerEvidence.SAME_ACCOUNT
                SocialEvidenceType.UNKNOWN__ -> null
            }
        }.filter {
            it != PlayerEvidence.NONE
        } as ArrayList<PlayerEvidence>
    }

    fun resolveFriendState(
        socialEvidence: ArrayList<*>,
        friendshipStatus: FriendshipStatus,
        blockedStatus: BlockStatus
    ): PresenceType {
        // A block outranks every friendship status, so a CONNECTED friend who is blocked reports
        // BLOCKED.
        if (blockedStatus == BlockStatus.BLOCKED) {
            return PresenceType.BLOCKED
        }

        return when (friendshipStatus) {
            FriendshipStatus.INCOMING_INVITE -> PresenceType.INCOMING_INVITE
            FriendshipStatus.CONNECTED -> PresenceType.CONNECTED
            FriendshipStatus.OUTGOING_INVITE -> PresenceType.OUTGOING_INVITE
            // The list is untyped, so the match is against a SocialEvidenceType.SAME_ACCOUNT
            // element.
            FriendshipStatus.NONE -> {
                if (socialEvidence.contains(SocialEvidenceType.SAME_ACCOUNT)) {
                    PresenceType.SUGGESTED
                } else {
                    PresenceType.NONE
                }
            }
            // A BLOCKED friendship without a BLOCKED block status is reported as NONE.
            FriendshipStatus.BLOCKED -> PresenceType.NONE
            FriendshipStatus.UNKNOWN__ -> PresenceType.NONE
        }
    }

    fun isFeatureEnabled(): Boolean {
        val agent =
            NetflixPlatformProvider.netflixPlatform?.agentRegistry?.getAgent(ClientAgent::class.java)
                ?: return false
        val featureIsEnabled = (agent as ClientAgent).appStore.isSocialEnabled
        Log.debug("nf_socialUtil", "isFeatureEnabled $featureIsEnabled")
        return featureIsEnabled
    }
}
