/*
 * Maps a SocialPlayerEntry onto an INSERT OR REPLACE statement for social_player_table so Room can
 * write entries. Room takes the SQL from createQuery and calls bind to fill its eleven
 * placeholders in column order. The database field holds the DAO but is not read here.
 */
package playerdb

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerEntry

class SocialPlayerInsertAdapter(
  public val database: SocialPlayerDaoImpl,
  db: RoomDatabase,
) : EntityInsertionAdapter<SocialPlayerEntry>(db) {
  override public fun createQuery(): String {
    // On a key conflict, REPLACE deletes the existing row and inserts the new one, so an insert
    // also works as an update.
    return "INSERT OR REPLACE INTO `social_player_table` (`profile_guid`,`ucid`,`handle`,`avatar_url`,`relationship`,`notification_state`,`presence`,`presence_latest_timestamp`,`presence_app_title`,`presence_app_id`,`social_evidences`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
  }

  override public fun bind(statement: SupportSQLiteStatement, entity: SocialPlayerEntry) {
    // Indices start at 1 and must follow the column order listed in createQuery.
    statement.bindString(1, entity.profileGuid)
    statement.bindString(2, entity.ucid)
    val _tmpHandle: String? = entity.handle
    if (_tmpHandle == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpHandle)
    }
    val _tmpAvatarUrl: String? = entity.avatarUrl
    if (_tmpAvatarUrl == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpAvatarUrl)
    }
    // Relationship and notification state are stored as their numeric value field.
    statement.bindLong(5, entity.relationship.value.toLong())
    statement.bindLong(6, entity.notificationState.value.toLong())
    // Presence is stored by name; any value other than ONLINE or OFFLINE throws
    // IllegalArgumentException and stops the insert.
    val _tmpPresence: String = when (entity.presence) {
      PresenceStatus.ONLINE -> "ONLINE"
      PresenceStatus.OFFLINE -> "OFFLINE"
      else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + entity.presence)
    }
    statement.bindString(7, _tmpPresence)
    val _tmpPresenceLatestTimestamp: Long? = entity.presenceLatestTimestamp
    if (_tmpPresenceLatestTimestamp == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpPresenceLatestTimestamp)
    }
    val _tmpPresenceAppTitle: String? = entity.presenceAppTitle
    if (_tmpPresenceAppTitle == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmpPresenceAppTitle)
    }
    val _tmpPresenceAppId: Int? = entity.presenceAppId
    if (_tmpPresenceAppId == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmpPresenceAppId.toLong())
    }
    // socialEvidences is stored as JSON text produced by the shared Gson instance.
    val _tmp: String = com.netflix.mediaclient.util.JsonUtils.gson.toJson(entity.socialEvidences)
    statement.bindString(11, _tmp)
  }
}
