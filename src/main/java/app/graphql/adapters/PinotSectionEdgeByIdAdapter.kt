/*
 * Maps the optional pinotSectionEdgeById field to PayloadWrapper3.data and back. In both
 * directions the field's object is handed to TypenameFragmentAdapter through nullable(obj(...,
 * true)), so a missing key or a JSON null both give null data on read.
 */
package app.graphql.adapters

import app.graphql.KeyedConfig
import app.graphql.PayloadWrapper3
import com.apollographql.apollo3.api.Adapter
import g5.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PinotSectionEdgeByIdAdapter: Adapter<PayloadWrapper3> {
   private val FIELD_NAMES = listOf("pinotSectionEdgeById")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PayloadWrapper3 {
    var data: KeyedConfig? = null

    loop@ while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        // The as cast narrows the generic adapter result to KeyedConfig?; a non-null value of any
        // other type fails with ClassCastException.
        0 -> data =
            Adapters.nullable(Adapters.obj(TypenameFragmentAdapter,
            true)).fromJson(reader, customScalarAdapters) as KeyedConfig?
        else -> break@loop
      }
    }

    return PayloadWrapper3(
        data = data
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PayloadWrapper3,
  ) {
    PinotSectionEdgeByIdAdapter.writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PayloadWrapper3,
  ) {
    // The key is always written, and the nullable wrapper emits JSON null when data is null.
    writer.name("pinotSectionEdgeById")
    Adapters.nullable(Adapters.obj(TypenameFragmentAdapter, true)).toJson(writer,
        customScalarAdapters, value.data)
  }
}
