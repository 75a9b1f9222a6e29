/*
 * Parses and writes the union result of unlocking an achievement, choosing member shapes by
 * __typename. Every key, type name and error text here comes from UnityPlayerActivity.adjustValue
 * at run time rather than from string literals. fromJson scans only for the type-name key and
 * throws IllegalStateException if it is absent. It then rewinds and offers the object to each
 * member adapter whose possibleTypes check passes, and members that fail the check stay null.
 * toJson writes the type name and then lets each non-null member adapter append its fields to the
 * same object.
 */
package app.graphql.adapters

import app.graphql.AchievementMessage
import app.graphql.AchievementUnlock
import app.graphql.UnlockAchievementInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.unity3d.player.UnityPlayerActivity

object ResultUnionAdapter : Adapter<AchievementUnlock> {
  /**
   * The single key is obtained through adjustValue. toJson uses the same argument, so reading and
   * writing use the same key.
   */
  private val responseKeys = listOf(
    UnityPlayerActivity.adjustValue("312F19181E0409041F0B")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementUnlock {
    var __typename: String? = null
    
    loop@while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing type-name key fails here with an explicit exception, not a later
    // NullPointerException.
    if (__typename == null) {
        throw IllegalStateException(UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005"))
    }
    // Re-read the object from the start for each type that matches __typename
    reader.rewind()
    
    var onUnlockSuccess: UnlockAchievementInput? = null
    // Each check is made independently against the same __typename. A type name that matches none
    // of the three leaves every member null.
    if (possibleTypes(UnityPlayerActivity.adjustValue("20373D200D090E00040B1D080F1A3E320B1E011306321B020400011D")).evaluate(customScalarAdapters.variables(), __typename)) {
        onUnlockSuccess = AchievementUnlockAdapter.fromJson(reader, customScalarAdapters)
    }
    // Rewinding before every candidate adapter lets each one read the object from its start,
    // whatever the previous adapter consumed.
    reader.rewind()
    var onUnknownAchievementError: AchievementMessage? = null
    if (possibleTypes(UnityPlayerActivity.adjustValue("20373D200D090E00040B1D080F1A3E320B19001F1A0F2F020F0C171815000400152217000102")).evaluate(customScalarAdapters.variables(), __typename)) {
        onUnknownAchievementError = MessageAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    var onArchivedAchievementError: AchievementMessage? = null
    if (possibleTypes(UnityPlayerActivity.adjustValue("20373D200D090E00040B1D080F1A3E26171106191B040A20040D1B0B06080C0B0F1320001C1F1F")).evaluate(customScalarAdapters.variables(), __typename)) {
        onArchivedAchievementError = AchievementMessageAdapter2.fromJson(reader, customScalarAdapters)
    }

    return AchievementUnlock(
      __typename = __typename,
      onUnlockSuccess = onUnlockSuccess,
      onUnknownAchievementError = onUnknownAchievementError,
      onArchivedAchievementError = onArchivedAchievementError
    )
  }

  /**
   * Members are written flat into the current object after the type name, with no nested objects.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementUnlock) {
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    if (value.onUnlockSuccess != null) {
      AchievementUnlockAdapter.toJson(writer, customScalarAdapters, value.onUnlockSuccess)
    }
    if (value.onUnknownAchievementError != null) {
      MessageAdapter.toJson(writer, customScalarAdapters, value.onUnknownAchievementError)
    }
    if (value.onArchivedAchievementError != null) {
      AchievementMessageAdapter2.toJson(writer, customScalarAdapters, value.onArchivedAchievementError)
    }
  }
}
