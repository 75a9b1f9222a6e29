package app.graphql.adapters

import app.graphql.LabeledValue
import app.graphql.MoreEntries3
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.runtime.Adapter
import app.graphql.runtime.Adapters
import app.graphql.runtime.CustomScalarAdapters
import com.unity3d.player.UnityPlayerActivity

/**
 * FIELD_NAMES mixes an adjustValue result with the literal "moreEntries". Index 0 fills label and
 * index 1 fills value.
 */
object EntriesPageAdapter : Adapter<LabeledValue> {
  private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("00110004"),
      "moreEntries")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LabeledValue {
    var label: String? = null
    var value: MoreEntries3? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> label = Adapters.a.fromJson(reader, customScalarAdapters)
        1 -> value = Adapters.b(Adapters.c(TypedValueAdapter, true)).fromJson(reader, customScalarAdapters) as MoreEntries3?
        else -> break
      }
    }

    // label!! throws if the first field is missing, while value may stay null.
    return LabeledValue(
        label = label!!,
        value = value
    )
  }

  /**
   * Writes label, then value, each preceded by its field name.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LabeledValue) {
    writer.name(UnityPlayerActivity.adjustValue("00110004"))
    Adapters.a.toJson(writer, customScalarAdapters, value.label)
    writer.name(UnityPlayerActivity.adjustValue("031F1F042B0F13171B0B03"))
    Adapters.b(Adapters.c(TypedValueAdapter, true)).toJson(writer, customScalarAdapters, value.value)
  }
}
