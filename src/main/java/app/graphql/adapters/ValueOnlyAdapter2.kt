/*
 * Maps a DuplicatePlayerBlockError to and from a JSON object that holds a single nullable string,
 * read and written under a key produced by adjustValue. A missing key and a JSON null both give a
 * null description, so reading does not fail when the value is absent.
 */
package app.graphql.adapters

import app.graphql.DuplicatePlayerBlockError
import com.apollographql.apollo3.api.Adapter
import g5.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.unity3d.player.UnityPlayerActivity

object ValueOnlyAdapter2: Adapter<DuplicatePlayerBlockError> {
   /**
    * fromJson and writeValue both call adjustValue with the same argument, so the key that is
    * written matches the one read back.
    */
   private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("0A151E021C0817111B011E"))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DuplicatePlayerBlockError {
    var description: String? = null

    loop@ while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return DuplicatePlayerBlockError(
        description = description
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DuplicatePlayerBlockError,
  ) {
    ValueOnlyAdapter2.writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DuplicatePlayerBlockError,
  ) {
    writer.name(UnityPlayerActivity.adjustValue("0A151E021C0817111B011E"))
    // NullableStringAdapter writes JSON null when description is null, so the key is always
    // present in the output.
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
