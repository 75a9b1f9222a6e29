/*
 * Reads and writes a UpiHandleUnavailableError, which carries a required __typename and an
 * optional alert. The alert is handed to TypenameAlertFragmentAdapter through nullable(obj(...,
 * true)), so a JSON null becomes a null alert, and writing uses the same wrapping. writeValue
 * emits only name/value pairs and leaves the enclosing object to the caller.
 */
package app.graphql.adapters

import app.graphql.AlertData
import app.graphql.UpiHandleUnavailableError
import com.apollographql.apollo3.api.Adapter
import g5.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AlertWrapperAdapter2: Adapter<UpiHandleUnavailableError> {
   private val FIELD_NAMES = listOf("__typename", "alert")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpiHandleUnavailableError {
    var typename: String? = null
    var alert: AlertData? = null

    loop@ while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // The cast narrows the generic adapter result to AlertData?; a non-null value of any other
        // type would throw ClassCastException here.
        1 -> alert =
            Adapters.nullable(Adapters.obj(TypenameAlertFragmentAdapter,
            true)).fromJson(reader, customScalarAdapters) as AlertData?
        else -> break@loop
      }
    }

    // A missing __typename makes the !! throw NullPointerException, while alert may stay null.
    return UpiHandleUnavailableError(
        __typename = typename!!,
        alert = alert
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpiHandleUnavailableError,
  ) {
    AlertWrapperAdapter2.writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpiHandleUnavailableError,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("alert")
    Adapters.nullable(Adapters.obj(TypenameAlertFragmentAdapter, true)).toJson(writer,
        customScalarAdapters, value.alert)
  }
}
