/*
 * Keeps a per-profile table of social players in step with server data and local actions, and
 * turns stored notification states into notification lists. The write paths (syncPlayer,
 * syncPlayers, updatePresence, updateRelationship, dispatchNotifications, saveEntries) all end in
 * upsertEntry. upsertEntry reads the stored row, inserts the new one in a transaction, then
 * compares old and new to fire friend and presence events on the given handler. Relationship and
 * notification transitions go through applyRelationship, mergeEntry and NotificationState.resolve.
 * The read paths either run a Room query once or return a Flow that re-runs it when
 * social_player_table changes. Functions that touch the database cast the DatabaseScope receiver
 * to SocialPlayerDaoImpl, so the receiver must be that implementation.
 */
@file:JvmName("SocialPlayerDao")

package com.netflix.games.social.db

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.graphql2.SocialPlayerEntry2
import app.model2.SocialPlayer
import app.social.notifications.NotificationType
import app.social.notifications.SocialNotificationData
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import playerdb.DatabaseScope
import playerdb.NotificationState
import playerdb.PresenceType
import playerdb.SocialPlayerDaoImpl
import playerdb.toSocialPlayer
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.newStringBuilder

/**
 * Applies a requested relationship to a stored entry. An INCOMING_INVITE on an OUTGOING_INVITE row
 * becomes MUTUAL_INVITE, and it is ignored on CONNECTED or BLOCKED rows. CONNECTED is ignored on
 * BLOCKED rows, and BLOCKED always wins. Any other requested value leaves the relationship as it
 * was.
 */
private fun DatabaseScope.applyRelationship(
    entry: SocialPlayerEntry,
    newRelationship: PresenceType,
    isNewUser: Boolean,
): SocialPlayerEntry {
    var updatedRelationship = entry.relationship

    when (newRelationship) {
        PresenceType.INCOMING_INVITE -> {
            if (entry.relationship == PresenceType.OUTGOING_INVITE) {
                updatedRelationship = PresenceType.MUTUAL_INVITE
            } else if (entry.relationship != PresenceType.CONNECTED &&
                entry.relationship != PresenceType.BLOCKED
            ) {
                updatedRelationship = newRelationship
            }
        }
        PresenceType.CONNECTED -> {
            if (entry.relationship != PresenceType.BLOCKED) {
                updatedRelationship = newRelationship
            }
        }
        PresenceType.BLOCKED -> updatedRelationship = PresenceType.BLOCKED
        else -> {} // Ignore others
    }

    // resolve gets the relationship from before this call and the requested value, not
    // updatedRelationship, so the notification state can still move when the relationship itself
    // is kept, as on a blocked row.
    val updatedNotification = NotificationState.resolve(
        entry.notificationState,
        entry.relationship,
        newRelationship,
        isNewUser,
    )

    return entry.copy(relationship = updatedRelationship, notificationState = updatedNotification)
}

/**
 * When no row is stored yet, resolve sees NONE for both the current notification state and the
 * current relationship, and fromServerEntry receives a null entry.
 */
private fun DatabaseScope.mergeEntry(
    newPlayer: SocialPlayerEntry2,
    existingEntry: SocialPlayerEntry?,
    isNewUser: Boolean,
): SocialPlayerEntry {
    val existingNotificationState = existingEntry?.notificationState ?: NotificationState.NONE
    val existingRelationship = existingEntry?.relationship ?: PresenceType.NONE

    val finalNotificationState = NotificationState.resolve(
        currentNotification = existingNotificationState,
        currentRelationship = existingRelationship,
        newRelationship = newPlayer.socialRelationship,
        isNewUser = isNewUser,
    )

    return SocialPlayerEntry.fromServerEntry(
        serverEntry = newPlayer,
        entry = existingEntry,
        newNotificationState = finalNotificationState,
    )
}

/**
 * The stored row of [ucid] for [profileGuid], or null: the lookup that upsertEntry makes, for the
 * functions below that read a row before they change it.
 */
private suspend fun SocialPlayerDaoImpl.findEntry(profileGuid: String, ucid: String): SocialPlayerEntry? {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profile_guid = ? and ucid = ?", 2)
    query.bindString(1, profileGuid)
    query.bindString(2, ucid)
    // The read runs outside a transaction; the lookup object maps the single matching row or gives
    // null.
    return CoroutinesRoom.execute(db, false, createCancellationSignal(), SocialPlayerLookup(this, query))
}

/**
 * Centralized method to write a SocialPlayerEntry to the DB and fire events.
 */
public suspend fun DatabaseScope.upsertEntry(entry: SocialPlayerEntry, eventHandler: SocialEventHandler) {
    val dao = this as SocialPlayerDaoImpl
    // The stored row is read before the insert so that notifyChanges can compare the state before
    // the write with the new entry.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profile_guid = ? and ucid = ?", 2)
    query.bindString(1, entry.profileGuid)
    query.bindString(2, entry.ucid)
    val oldEntry = CoroutinesRoom.execute(dao.db, false, createCancellationSignal(), SocialPlayerLookup(dao, query))
    // Room throws here if the caller is inside a suspending transaction, because the insert below
    // runs blocking on the current thread.
    dao.db.assertNotSuspendingTransaction()
    dao.db.beginTransaction()
    try {
        dao.insertAdapter.insert(entry)
        dao.db.setTransactionSuccessful()
    } finally {
        dao.db.endTransaction()
    }
    // Events fire only after endTransaction commits; if the insert throws, the exception
    // propagates before this line and no event fires.
    notifyChanges(oldEntry, entry, eventHandler)
}

public suspend fun DatabaseScope.syncPlayer(newPlayer: SocialPlayerEntry2, eventHandler: SocialEventHandler) {
    // 1. Check if ANY users exist in the table. This serves as our global isNewUser check.
    val dao = this as SocialPlayerDaoImpl
    val existsQuery = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM social_player_table)", 0)
    // The EXISTS result is true when the table holds any row for any profile. mergeEntry gets its
    // negation, so resolve is told isNewUser = true only when the table is empty.
    val isNewUser = CoroutinesRoom.execute(dao.db, false, createCancellationSignal(), SocialPlayerExistsQuery(dao, existsQuery))

    // 2. Query for the existing database record
    val existingEntry = (this as SocialPlayerDaoImpl).findEntry(newPlayer.profileGuid, newPlayer.ucid)

    // 3. Merge and Apply updates
    val entry = mergeEntry(newPlayer, existingEntry, !isNewUser)

    // 4. Save to DB and notify
    upsertEntry(entry, eventHandler)
}

/**
 * The emptiness check runs once, before any write. On a first sync every entry in the batch is
 * therefore merged as a new user, even after earlier ones are saved.
 */
public suspend fun DatabaseScope.syncPlayers(players: List<SocialPlayerEntry2>, eventHandler: SocialEventHandler) {
    val dao = this as SocialPlayerDaoImpl
    val existsQuery = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM social_player_table)", 0)
    val isNewUser = CoroutinesRoom.execute(dao.db, false, createCancellationSignal(), SocialPlayerExistsQuery(dao, existsQuery))
    // All entries are merged against their stored rows before saveEntries writes any of them. If
    // the list names one player twice, both copies merge against the same stored row and the later
    // write replaces the earlier.
    saveEntries(players.map {
        val existing = (this as SocialPlayerDaoImpl).findEntry(it.profileGuid, it.ucid)
        mergeEntry(it, existing, !isNewUser)
    }, eventHandler)
}

public suspend fun DatabaseScope.updatePresence(
    profileGuid: String,
    ucid: String,
    presence: PresenceStatus,
    presenceLastUpdate: Long?,
    presenceAppTitle: String?,
    presenceAppId: Int?,
    eventHandler: SocialEventHandler,
): SocialPlayerEntry? {
    // Returns null and writes nothing when the player has no stored row for this profile.
    val oldEntry = (this as SocialPlayerDaoImpl).findEntry(profileGuid, ucid) ?: return null

    // Presence is always replaced, but a null timestamp, title or app id keeps the stored value.
    // For example, a stored app id of 7 with presenceAppId = null stays 7.
    val updatedEntry = oldEntry.copy(
        presence = presence,
        presenceLatestTimestamp = presenceLastUpdate ?: oldEntry.presenceLatestTimestamp,
        presenceAppTitle = presenceAppTitle ?: oldEntry.presenceAppTitle,
        presenceAppId = presenceAppId ?: oldEntry.presenceAppId,
    )

    upsertEntry(updatedEntry, eventHandler)
    return updatedEntry
}

public suspend fun DatabaseScope.updateRelationship(
    profileGuid: String,
    ucid: String,
    newRelationship: PresenceType,
    eventHandler: SocialEventHandler,
): SocialPlayerEntry? {
    val existingEntry = (this as SocialPlayerDaoImpl).findEntry(profileGuid, ucid) ?: return null

    // Local relationship changes always pass isNewUser = false to the notification resolution.
    val updatedEntry = applyRelationship(existingEntry, newRelationship, isNewUser = false)

    upsertEntry(updatedEntry, eventHandler)
    return updatedEntry
}

public fun DatabaseScope.observePlayers(profileGuid: String, relationshipStates: PresenceType): Flow<List<SocialPlayer>> {
    val dao = this as SocialPlayerDaoImpl
    // IN (?) has one bound value, so only rows whose relationship equals that single state are
    // matched.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profile_guid = ? and relationship IN (?)", 2)
    query.bindString(1, profileGuid)
    query.bindLong(2, relationshipStates.value.toLong())
    // Room re-runs the query whenever social_player_table is invalidated, and each emitted row
    // list is converted to SocialPlayer.
    return CoroutinesRoom.createFlow(dao.db, false, arrayOf("social_player_table"), SocialPlayersFetchWithFinalizer(dao, query))
        .map { list -> list.map { toSocialPlayer(it) } }
}

public fun DatabaseScope.observePlayer(profileGuid: String, entryUcid: String): Flow<SocialPlayer?> {
    val dao = this as SocialPlayerDaoImpl
    val query = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profile_guid = ? and ucid = ?", 2)
    query.bindString(1, profileGuid)
    query.bindString(2, entryUcid)
    // Emits null while no row matches, and a SocialPlayer once one exists.
    return CoroutinesRoom.createFlow(dao.db, false, arrayOf("social_player_table"), SocialPlayerLookupFinalizing(dao, query)).map { entry ->
        entry?.let { toSocialPlayer(it) }
    }
}

/**
 * The three checks are independent, so one write can fire more than one event. A row first stored
 * as CONNECTED fires onFriendAdded, since a null old relationship counts as not connected.
 * Presence events fire only when a stored row existed.
 */
private fun DatabaseScope.notifyChanges(old: SocialPlayerEntry?, new: SocialPlayerEntry, eventHandler: SocialEventHandler) {
    if (old?.relationship != PresenceType.CONNECTED && new.relationship == PresenceType.CONNECTED) {
        eventHandler.onFriendAdded(Profile(new.ucid, new.handle))
    }
    if (old?.relationship == PresenceType.CONNECTED && new.relationship != PresenceType.CONNECTED) {
        eventHandler.onFriendRemoved(Profile(old.ucid, old.handle))
    }
    if (old != null && old.presence != new.presence) {
        eventHandler.onPresenceUpdated(PresenceInfo(new.ucid, new.presence))
    }
}

public suspend fun DatabaseScope.saveEntries(entries: List<SocialPlayerEntry>, eventHandler: SocialEventHandler) {
    // Each entry gets its own lookup, transaction and events. If one write fails, the entries
    // saved before it stay saved.
    entries.forEach { entry ->
        upsertEntry(entry, eventHandler)
    }
}

private fun DatabaseScope.toNotificationList(entries: List<SocialPlayerEntry>): List<SocialNotificationData> {
    // Only NOTIFY_ON_INCOMING_INVITE and NOTIFY_ON_OUTGOING_INVITE_ACCEPTED rows produce a
    // notification; rows in every other state are dropped.
    return entries.mapNotNull { entry ->
        val notificationType = when (entry.notificationState) {
            NotificationState.NOTIFY_ON_INCOMING_INVITE -> NotificationType.INCOMING_INVITE
            NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED -> NotificationType.OUTGOING_INVITE_ACCEPTED
            else -> null
        }

        if (notificationType != null) {
            SocialNotificationData(
                socialPlayer = toSocialPlayer(entry),
                notificationType = notificationType,
            )
        } else {
            null
        }
    }
}

/**
 * Emits a fresh notification list each time the underlying entry query re-runs.
 */
public fun DatabaseScope.observeNotifications(profileGuid: String): Flow<List<SocialNotificationData>> {
    return getNotificationsInternalFlow(profileGuid).map {
        toNotificationList(it)
    }
}

/**
 * A one-shot read of the same rows, mapped the same way as observeNotifications.
 */
public suspend fun DatabaseScope.getNotifications(profileGuid: String): List<SocialNotificationData> {
    return toNotificationList(getNotificationsInternal(profileGuid))
}

public suspend fun DatabaseScope.getNotificationsInternal(profileGuid: String,
                                    unnotifiedRelationships: List<PresenceType> = listOf(PresenceType.INCOMING_INVITE, PresenceType.MUTUAL_INVITE),
                                    unnotifiedInvite: NotificationState = NotificationState.NOTIFY_ON_INCOMING_INVITE,
                                    notifiedRelationship: PresenceType = PresenceType.CONNECTED,
                                    notifiedConnection: NotificationState = NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED): List<SocialPlayerEntry> {
    // Builds profile_guid = ? AND ((relationship IN (...) AND notification_state = ?) OR
    // (relationship = ? AND notification_state = ?)). With the defaults this matches incoming or
    // mutual invites that still need an invite notification, and connections that still need an
    // accepted notification.
    val dao = this as SocialPlayerDaoImpl
    val builder = newStringBuilder()
    builder.append("\n")
    builder.append("        SELECT * FROM social_player_table")
    builder.append("\n")
    builder.append("        WHERE")
    builder.append("\n")
    builder.append("        profile_guid = ")
    builder.append("?")
    builder.append("\n")
    builder.append("        AND")
    builder.append("\n")
    builder.append("        ((relationship IN (")
    val relationshipCount = unnotifiedRelationships.size
    // Writes one placeholder per listed relationship, so the IN list always has as many slots as
    // the loop below binds.
    appendPlaceholders(builder, relationshipCount)
    val sql = builder.append(") AND notification_state = ").append("?").append(")").append("\n")
        .append("        OR").append("\n").append("        (relationship = ").append("?")
        .append(" AND notification_state = ").append("?").append("))").append("\n").append("    ").toString()
    // Arguments: profile guid, one per listed relationship, then the three state values
    val argCount = relationshipCount + 4
    val query = RoomSQLiteQuery.acquire(sql, argCount)
    query.bindString(1, profileGuid)
    var index = 2
    for (relationship in unnotifiedRelationships) {
        query.bindLong(index, relationship.value.toLong())
        index++
    }
    // With the two default relationships, the guid is bound at 1, the relationships at 2 and 3,
    // then the invite state at 4, the connected relationship at 5 and the connection state at 6
    // (argCount).
    query.bindLong(relationshipCount + 2, unnotifiedInvite.value.toLong())
    query.bindLong(relationshipCount + 3, notifiedRelationship.value.toLong())
    query.bindLong(argCount, notifiedConnection.value.toLong())
    // Runs the query once and returns every matching row.
    return CoroutinesRoom.execute(dao.db, false, createCancellationSignal(), SocialPlayersFetchAndRelease(dao, query))
}

/**
 * Builds the same query as getNotificationsInternal with the same binding layout, but returns it
 * as an observable stream.
 */
public fun DatabaseScope.getNotificationsInternalFlow(profileGuid: String,
                                                      unnotifiedRelationships: List<PresenceType> = listOf(PresenceType.INCOMING_INVITE, PresenceType.MUTUAL_INVITE),
                                                      unnotifiedInvite: NotificationState = NotificationState.NOTIFY_ON_INCOMING_INVITE,
                                                      notifiedRelationship: PresenceType = PresenceType.CONNECTED,
                                                      notifiedConnection: NotificationState = NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED): Flow<List<SocialPlayerEntry>> {
    val dao = this as SocialPlayerDaoImpl
    val builder = newStringBuilder()
    builder.append("\n")
    builder.append("        SELECT * FROM social_player_table")
    builder.append("\n")
    builder.append("        WHERE")
    builder.append("\n")
    builder.append("        profile_guid = ")
    builder.append("?")
    builder.append("\n")
    builder.append("        AND")
    builder.append("\n")
    builder.append("        ((relationship IN (")
    val relationshipCount = unnotifiedRelationships.size
    appendPlaceholders(builder, relationshipCount)
    val sql = builder.append(") AND notification_state = ").append("?").append(")").append("\n")
        .append("        OR").append("\n").append("        (relationship = ").append("?")
        .append(" AND notification_state = ").append("?").append("))").append("\n").append("    ").toString()
    // Arguments: profile guid, one per listed relationship, then the three state values
    val argCount = relationshipCount + 4
    val query = RoomSQLiteQuery.acquire(sql, argCount)
    query.bindString(1, profileGuid)
    var index = 2
    for (relationship in unnotifiedRelationships) {
        query.bindLong(index, relationship.value.toLong())
        index++
    }
    query.bindLong(relationshipCount + 2, unnotifiedInvite.value.toLong())
    query.bindLong(relationshipCount + 3, notifiedRelationship.value.toLong())
    query.bindLong(argCount, notifiedConnection.value.toLong())
    // Room re-runs this query each time social_player_table changes.
    return CoroutinesRoom.createFlow(dao.db, false, arrayOf("social_player_table"), SocialPlayersFetch(dao, query))
}

/**
 * Marks each delivered notification as notified on the stored row, so toNotificationList no longer
 * returns it.
 */
public suspend fun DatabaseScope.dispatchNotifications(profileGuid: String, notifications: List<SocialNotificationData>, eventHandler: SocialEventHandler) {
    notifications.forEach { notification ->
        val existingEntry = (this as SocialPlayerDaoImpl).findEntry(profileGuid, notification.socialPlayer.id) ?: return@forEach

        val newState = when (notification.notificationType) {
            NotificationType.INCOMING_INVITE -> {
                // A pending accepted-connection notification is kept rather than overwritten when
                // an invite notification is dispatched for the same player.
                if (existingEntry.notificationState == NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED) {
                    existingEntry.notificationState
                } else {
                    NotificationState.NOTIFIED_ON_INCOMING_INVITE
                }
            }
            NotificationType.OUTGOING_INVITE_ACCEPTED -> {
                NotificationState.NOTIFIED_ON_CONNECTION
            }
        }

        val updatedEntry = existingEntry.copy(notificationState = newState)
        // Each update goes through upsertEntry, so it can fire events, though only the
        // notification state differs from the stored row.
        upsertEntry(updatedEntry, eventHandler)
    }
}
