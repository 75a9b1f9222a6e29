package app.graphql.adapters

import app.graphql.AlertData
import app.graphql.NgpSingleValueWrapper
import g5.Adapter
import g5.CustomScalarAdapters
import g5.nullable
import g5.obj
import k5.JsonReader
import k5.JsonWriter

/**
 * The alert of an unavailable handle, which may be null.
 */
object ObjectWrapperAdapter2 : Adapter<NgpSingleValueWrapper> {
  private val RESPONSE_NAMES = listOf("alert")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSingleValueWrapper {
    var alert: AlertData? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      alert = AlertFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
    }
    return NgpSingleValueWrapper(alert)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSingleValueWrapper) {
    writer.name("alert")
    AlertFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSingleValueWrapper) =
    write(writer, customScalarAdapters, value)
}
