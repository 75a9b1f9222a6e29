package app.graphql.adapters

import app.graphql.Alert2
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.runtime.Adapter
import app.graphql.runtime.Adapters
import app.graphql.runtime.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter

object TypenameAlertFragmentAdapter : Adapter<Alert2> {
  private val FIELD_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Alert2 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename fails with IllegalStateException before any alert fields are parsed.
    check(typename != null) {
      "__typename was not found"
    }

    return Alert2(
        typename = typename, alertFields = run {
        // reader.rewind() runs before AlertFieldsAdapter reads from the same reader, so this order must
        // stay.
        reader.rewind()
        AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
      }
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Alert2) {
    writer.name("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.typename)
    // Alert fields are written into the same object after __typename, with no field name of their
    // own.
    AlertFieldsAdapter.writeAlertFields(writer, customScalarAdapters, value.alertFields)
  }
}
