/*
 * Maps a three-field JSON object to NamedRef and back, choosing fields by their position in
 * fieldNames. Index 0 fills the optional id, index 1 the required name, and index 2 the optional
 * ref, which ValueAdapter parses as a nested object. The writer emits the same three values in
 * that order under keys built by UnityPlayerActivity.adjustValue. Like the other adapters here, it
 * reads and writes only the members and leaves the object's braces to an obj() wrapper.
 */
package app.graphql.adapters

import app.graphql.NamedRef
import app.graphql.NgpStringValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.unity3d.player.UnityPlayerActivity

object AuthDataAdapter : Adapter<NamedRef> {
  /**
   * fromJson uses an entry's position in this list to pick the variable it fills, so reordering
   * the list changes the mapping.
   */
  private val fieldNames: List<String> =
      listOf(UnityPlayerActivity.adjustValue("1E18020F0B220801173E0208070719"), UnityPlayerActivity.adjustValue("0D1F0904"), "name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedRef
      {
    var name: String? = null
    var id: String? = null
    var ref: NgpStringValue? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // With nullable(), a JSON null gives a null ref, and the cast narrows the result to
        // NgpStringValue?.
        2 -> ref = ValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters) as NgpStringValue?
        else -> break
      }
    }
    // name!! throws if index 1 never matched, while a missing id or ref stays null.
    return NamedRef(
      name = name!!,
      id = id,
      ref = ref,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NamedRef,
  ) = write(writer, customScalarAdapters, value)

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NamedRef,
  ) {
    writer.name(UnityPlayerActivity.adjustValue("1E18020F0B220801173E0208070719"))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name(UnityPlayerActivity.adjustValue("0D1F0904"))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name(UnityPlayerActivity.adjustValue("00110004"))
    ValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ref)
  }
}
