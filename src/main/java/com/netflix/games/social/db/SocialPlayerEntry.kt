/*
 * Builds the locally stored social player record from a server entry, either by merging into an
 * existing record or by creating a new one. The server entry supplies every field except
 * notificationState, which the caller passes in. When a stored record exists, its profileGuid and
 * ucid are kept.
 */
package com.netflix.games.social.db

import app.graphql2.SocialPlayerEntry2
import com.netflix.games.social.PresenceStatus
import playerdb.NotificationState
import playerdb.PlayerEvidence
import playerdb.PresenceType

/**
 * A social player entry kept in the local database.
 */
data class SocialPlayerEntry(
        val profileGuid: String,
        val ucid: String,
        val handle: String?,
        val avatarUrl: String?,
        val relationship: PresenceType,
        val notificationState: NotificationState,
        val presence: PresenceStatus,
        val presenceLatestTimestamp: Long?,
        val presenceAppTitle: String?,
        val presenceAppId: Int?,
        val socialEvidences: List<PlayerEvidence>,
) {
    companion object Factory {
        /**
         * When entry is non-null, profileGuid and ucid come from it and are not compared with the
         * server's values. All other fields come from serverEntry, but socialEvidences falls back
         * to the stored list when the server list is empty. For example, a stored entry with two
         * evidences and a server entry with none keeps the two.
         */
        fun fromServerEntry(serverEntry: SocialPlayerEntry2, entry: SocialPlayerEntry?,
                            newNotificationState: NotificationState): SocialPlayerEntry {
            return if (entry != null) {
                val socialEvidences = serverEntry.socialEvidences
                entry.copy(
                        // Keep profileGuid and ucid; take the other fields from the server entry.
                        handle = serverEntry.handle,
                        avatarUrl = serverEntry.avatarUrl,
                        relationship = serverEntry.socialRelationship,
                        notificationState = newNotificationState,
                        presence = serverEntry.presence,
                        presenceLatestTimestamp = serverEntry.presenceLatestTimestamp,
                        presenceAppTitle = serverEntry.presenceAppTitle,
                        presenceAppId = serverEntry.presenceAppId,
                        socialEvidences = if (socialEvidences.isNotEmpty()) {
                            // Only replace social evidences when the server sent some.
                            socialEvidences
                        } else {
                            // Just leave as-is if no social evidences from server.
                            entry.socialEvidences
                        }
                )
            } else {
                // With no stored record, every field is taken from serverEntry, and an empty
                // socialEvidences list is stored as it is.
                SocialPlayerEntry(profileGuid = serverEntry.profileGuid,
                        ucid = serverEntry.ucid,
                        handle = serverEntry.handle,
                        avatarUrl = serverEntry.avatarUrl,
                        relationship = serverEntry.socialRelationship,
                        notificationState = newNotificationState,
                        presence = serverEntry.presence,
                        presenceLatestTimestamp = serverEntry.presenceLatestTimestamp,
                        presenceAppTitle = serverEntry.presenceAppTitle,
                        presenceAppId = serverEntry.presenceAppId,
                        socialEvidences = serverEntry.socialEvidences)
            }
        }
    }
}
