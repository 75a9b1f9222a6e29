package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * An achievement's status, read from the status object itself: the unlocked fields or the locked
 * ones, as its __typename names.
 */
object AchievementAdapter : Adapter<StatWrapper> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatWrapper {
    var typename: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    check(typename != null) { "__typename was not found" }
    reader.rewind()
    val unlocked = if (possibleTypes("NGPAchievement_UnlockedStatus").evaluate(customScalarAdapters.variables(), typename)) {
      UnlockedStatusAdapter.fromJson(reader, customScalarAdapters)
    } else null
    reader.rewind()
    val locked = if (possibleTypes("NGPAchievement_LockedStatus").evaluate(customScalarAdapters.variables(), typename)) {
      HiddenFlagAdapter.fromJson(reader, customScalarAdapters)
    } else null
    return StatWrapper(typename, unlocked, locked)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatWrapper) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.statName)
    value.statType?.let { UnlockedStatusAdapter.toJson(writer, customScalarAdapters, it) }
    value.range?.let { HiddenFlagAdapter.toJson(writer, customScalarAdapters, it) }
  }
}

/** The times at which an unlocked achievement was unlocked and, once seen, marked read. */
object UnlockedStatusAdapter : Adapter<OnNGPAchievement_Unlocked> {
  private val RESPONSE_NAMES = listOf("unlockedAt", "markedReadAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPAchievement_Unlocked {
    var unlockedAt: Any? = null
    var markedReadAt: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> markedReadAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnNGPAchievement_Unlocked(unlockedAt!!, markedReadAt)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPAchievement_Unlocked) {
    writer.name("unlockedAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)
    writer.name("markedReadAt")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.markedReadAt)
  }
}
