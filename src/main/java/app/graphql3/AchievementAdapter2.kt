/*
 * Converts an AchievementDefinition to and from a JSON object of seven fields whose keys are
 * listed in RESPONSE_NAMES. fromJson fills one local per key as selectName matches it, then builds
 * the object once the reader reports no further known name. toJson writes the same seven keys in
 * list order. Title and both descriptions are read with StringAdapter and must be present, while
 * the icon URLs, createdAt and lockedSortOrder go through nullable adapters.
 */
package app.graphql3

import g5.Adapter
import g5.CustomScalarAdapters
import g5.NullableAnyAdapter
import g5.NullableIntAdapter
import g5.StringAdapter
import k5.JsonReader
import k5.JsonWriter

public object AchievementAdapter2 : Adapter<AchievementDefinition> {
  /**
   * Key order matters: selectName returns an index into this list, and both methods map index 0 to
   * title through index 6 to lockedSortOrder.
   */
  private val RESPONSE_NAMES: List<String> = listOf("title", "lockedDescription",
      "lockedIconUrl", "unlockedDescription", "unlockedIconUrl", "createdAt", "lockedSortOrder")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AchievementDefinition {
    var title: String? = null
    var lockedDescription: String? = null
    var lockedIconUrl: Any? = null
    var unlockedDescription: String? = null
    var unlockedIconUrl: Any? = null
    var createdAt: Any? = null
    var lockedSortOrder: Int? = null
    // The loop ends on the first name selectName does not map to 0..6, so keys may arrive in any
    // order, and a repeated key overwrites the earlier value.
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> lockedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> lockedIconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        3 -> unlockedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> unlockedIconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        5 -> createdAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        6 -> lockedSortOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! on title and both descriptions throws a NullPointerException if any of those keys was
    // absent from the input.
    return AchievementDefinition(title!!, lockedDescription!!, lockedIconUrl,
        unlockedDescription!!, unlockedIconUrl, createdAt, lockedSortOrder)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AchievementDefinition,
  ) {
    writer.name(RESPONSE_NAMES[0])
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name(RESPONSE_NAMES[1])
    StringAdapter.toJson(writer, customScalarAdapters, value.lockedDescription)
    writer.name(RESPONSE_NAMES[2])
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.lockedIconUrl)
    writer.name(RESPONSE_NAMES[3])
    StringAdapter.toJson(writer, customScalarAdapters, value.unlockedDescription)
    writer.name(RESPONSE_NAMES[4])
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.unlockedIconUrl)
    writer.name(RESPONSE_NAMES[5])
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name(RESPONSE_NAMES[6])
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.lockedSortOrder)
  }
}
