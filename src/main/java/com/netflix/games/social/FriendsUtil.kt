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
import schema.AccountData
import schema.BlockedState
import schema.EvidenceKind

object FriendsUtil {

    val rfc3339Format = SimpleDateFormat("", Locale.US)

    fun parseRfc3339(rfc3339DateTime: String): Long {
        return rfc3339Format.let {
            it.timeZone = TimeZone.getTimeZone("UTC")
            try {
                it.parse(rfc3339DateTime)!!.time
            } catch (exception: Exception) {
                Log.error("nf_friendsUtil", rfc3339DateTime, exception)
                // Fixed fallback value when the string cannot be parsed
                1689231600L
            }
        }
    }

    fun getLastSeen(onlineStatus: String?, presence: PresenceStatus): Long? {
        return when (presence) {
            PresenceStatus.ONLINE -> onlineStatus
            else -> null
        }?.let(FriendsUtil::parseRfc3339)
    }

    fun toSocialEvidence(socialEvidenceFields: SocialEvidenceFields): ArrayList<PlayerEvidence> {
        return socialEvidenceFields.socialEvidence.mapNotNull {
            when (it.type) {
                com.netflix.games.player.profiles.playergraphql.SocialEvidenceType.SameAccount -> PlayerEvidence.SAME_ACCOUNT
                com.netflix.games.player.profiles.playergraphql.SocialEvidenceType.UNKNOWN -> null
            }
        }.filter {
            it != PlayerEvidence.NONE
        } as ArrayList<PlayerEvidence>
    }

    fun resolveFriendState(
        socialEvidence: ArrayList<*>,
        friendshipStatus: AccountData,
        blockedStatus: BlockedState
    ): PresenceType {
        if (blockedStatus == BlockedState.BLOCKED) {
            return PresenceType.BLOCKED
        }

        return when (friendshipStatus) {
            AccountData.INCOMING_INVITE -> PresenceType.INCOMING_INVITE
            AccountData.CONNECTED -> PresenceType.CONNECTED
            AccountData.OUTGOING_INVITE -> PresenceType.OUTGOING_INVITE
            AccountData.NONE -> {
                if (socialEvidence.contains(EvidenceKind.SAME_ACCOUNT)) {
                    PresenceType.SUGGESTED
                } else {
                    PresenceType.NONE
                }
            }
            AccountData.BLOCKED -> PresenceType.NONE
        }
    }

    fun isFeatureEnabled(): Boolean {
        val agent =
            NetflixPlatformProvider.getNetflixPlatform()?.agentRegistry?.getAgent("GameFeaturesAgent")
                ?: return false
        val featureIsEnabled = (agent as ClientAgent).appStore.gameFeaturesEnabled
        Log.debug("nf_socialUtil", "isFeatureEnabled $featureIsEnabled")
        return featureIsEnabled
    }
}
