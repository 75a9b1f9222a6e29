package app.graphql.adapters

import app.graphql.DescriptionData
import app.graphql.LabeledTriple
import app.graphql.PlayerIdData
import app.graphql.ReferenceString
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.unity3d.player.UnityPlayerActivity

/**
 * Polymorphic decode into up to three fragment models, chosen by __typename. A fragment whose type
 * condition fails stays null.
 */
object ResponseAdapter : Adapter<LabeledTriple> {
  private val fieldNames: List<String> = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LabeledTriple {
    var __typename: String? = null
    var first: PlayerIdData? = null
    var second: ReferenceString? = null
    var third: DescriptionData? = null
    // Only __typename is looked for and other keys are skipped, so __typename may appear anywhere
    // in the object.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          break
        }
      }
    }
    // If the object has no __typename, this throws IllegalStateException.
    checkNotNull(__typename) {
      UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005")
    }
    // Each fragment adapter reads until selectName returns -1. Without a rewind before each one,
    // the next adapter would start at the end of the object.
    reader.rewind()
    if (possibleTypes(UnityPlayerActivity.adjustValue("20373D271C08020B161D180411313302081D18152B1307040901211B130E041D12")).evaluate(customScalarAdapters.variables(), __typename)) {
      first = PlayerIdDataAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    if (possibleTypes(UnityPlayerActivity.adjustValue("20373D271C08020B161D1804113127150C1700141E090711290A06281F180F0A2415171D1C")).evaluate(customScalarAdapters.variables(), __typename)) {
      second = ReferenceStringAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    // The three conditions are independent, so one typename can fill several fragments.
    if (possibleTypes(UnityPlayerActivity.adjustValue("20373D271C08020B161D180411313302081D18152B1307040901371C020213")).evaluate(customScalarAdapters.variables(), __typename)) {
      third = DescriptionAdapter7.fromJson(reader, customScalarAdapters)
    }
    return LabeledTriple(
      label = __typename,
      first = first,
      second = second,
      third = third,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LabeledTriple,
  ) = write(writer, customScalarAdapters, value)

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LabeledTriple,
  ) {
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
    // Present fragments write their fields inline after __typename. Null fragments write nothing.
    if (value.first != null) PlayerIdDataAdapter.write(writer,
        customScalarAdapters, value.first)
    if (value.second != null) ReferenceStringAdapter.write(writer,
        customScalarAdapters, value.second)
    if (value.third != null) DescriptionAdapter7.write(writer,
        customScalarAdapters, value.third)
  }
}
