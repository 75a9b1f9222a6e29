/*
 * Parses and writes the result of marking an achievement as read, which can take one of three
 * member shapes chosen by __typename. fromJson first scans the object only for __typename and
 * throws if it is absent. It then rewinds and hands the same object to each member adapter whose
 * type name matches, and members that do not match stay null. The three type names differ, so at
 * most one member is set, and an unrecognised __typename leaves all three null. toJson writes
 * __typename and lets the set member append its own fields into the same object, with no nested
 * object.
 */
package app.graphql.adapters

import app.graphql.AchievementMessage
import app.graphql.AchievementUnlockedMarkAsRead
import app.graphql.MarkAsReadSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object AchievementUnionAdapter : Adapter<AchievementUnlockedMarkAsRead> {
  private val responseKeys = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementUnlockedMarkAsRead {
    var __typename: String? = null
    
    // selectName returns the index of the next key found in responseKeys and skips any other key's
    // value. It returns -1 at the end of the object, which ends the loop.
    loop@while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (__typename == null) {
        throw IllegalStateException("__typename was not found")
    }
    // Re-read the object from the start for each type that matches __typename
    reader.rewind()
    
    var onMarkAsReadSuccess: MarkAsReadSuccess? = null
    // For example, __typename "NGPAchievement_MarkAsReadSuccess" passes only this check, so only
    // onMarkAsReadSuccess is filled.
    if (possibleTypes("NGPAchievement_MarkAsReadSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
        onMarkAsReadSuccess = AchievementReadAdapter.fromJson(reader, customScalarAdapters)
    }
    // Each candidate adapter needs its own rewind, because the adapter before it may have moved
    // the reader partway or fully through the object.
    reader.rewind()
    var onUnknownAchievementError: AchievementMessage? = null
    if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(customScalarAdapters.variables(), __typename)) {
        onUnknownAchievementError = MessageAdapter3.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    var onAchievementLockedError: AchievementMessage? = null
    if (possibleTypes("NGPAchievement_AchievementLockedError").evaluate(customScalarAdapters.variables(), __typename)) {
        onAchievementLockedError = AchievementMessageAdapter.fromJson(reader, customScalarAdapters)
    }

    return AchievementUnlockedMarkAsRead(
      __typename = __typename,
      onMarkAsReadSuccess = onMarkAsReadSuccess,
      onUnknownAchievementError = onUnknownAchievementError,
      onAchievementLockedError = onAchievementLockedError
    )
  }

  /**
   * Members are written flat after __typename, so their keys share one object with __typename.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementUnlockedMarkAsRead) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    if (value.onMarkAsReadSuccess != null) {
      AchievementReadAdapter.toJson(writer, customScalarAdapters, value.onMarkAsReadSuccess)
    }
    if (value.onUnknownAchievementError != null) {
      MessageAdapter3.toJson(writer, customScalarAdapters, value.onUnknownAchievementError)
    }
    if (value.onAchievementLockedError != null) {
      AchievementMessageAdapter.toJson(writer, customScalarAdapters, value.onAchievementLockedError)
    }
  }
}
