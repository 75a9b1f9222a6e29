/*
 * Parses a polymorphic object into LabeledPair. It first reads field 0 into __typename and then
 * re-reads the same object once for each candidate part. After the type name is known, the reader
 * is rewound, and each possibleTypes set decides whether WrapperAdapter or ObjectWrapperAdapter2
 * parses the whole object again. A type found in neither set leaves both parts null, and a type
 * found in both fills both. The reader must support rewind, as Apollo's buffered objects do, for
 * example through obj(true).
 */
package app.graphql.adapters

import app.graphql.LabeledPair
import app.graphql.LogoutResultData
import app.graphql.NgpSingleValueWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.unity3d.player.UnityPlayerActivity

object OptionalResultAdapter : Adapter<LabeledPair> {
  private val fieldNames: List<String> = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LabeledPair {
    var __typename: String? = null
    var first: LogoutResultData? = null
    var second: NgpSingleValueWrapper? = null
    // The loop stops at the first selectName result other than 0, and the remaining keys are left
    // for the part adapters after rewind.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          break
        }
      }
    }
    // Without a type name no part can be chosen, so parsing fails here with IllegalStateException.
    checkNotNull(__typename) {
      UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005")
    }
    // Rewinding returns to the object's first key, so WrapperAdapter sees every field, including
    // the type name.
    reader.rewind()
    if (possibleTypes(UnityPlayerActivity.adjustValue("3B2024290F0F0309172F060C080200050917")).evaluate(customScalarAdapters.variables(), __typename)) {
      first = WrapperAdapter.fromJson(reader, customScalarAdapters)
    }
    // A second rewind is needed because the previous adapter has already consumed the object, and
    // each set is tested on its own.
    reader.rewind()
    if (possibleTypes(UnityPlayerActivity.adjustValue("3B2024290F0F0309173B1E0C170F080B0410021528131C0E15")).evaluate(customScalarAdapters.variables(), __typename)) {
      second = ObjectWrapperAdapter2.fromJson(reader, customScalarAdapters)
    }
    // label keeps the raw type name so that write can emit it again.
    return LabeledPair(
      label = __typename,
      first = first,
      second = second,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LabeledPair,
  ) = write(writer, customScalarAdapters, value)

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LabeledPair,
  ) {
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
    // Each present part writes its fields into the same object after the type name, and an absent
    // part is skipped rather than written as null.
    if (value.first != null) WrapperAdapter.toJson(writer, customScalarAdapters,
        value.first)
    if (value.second != null) ObjectWrapperAdapter2.write(writer, customScalarAdapters,
        value.second)
  }
}
