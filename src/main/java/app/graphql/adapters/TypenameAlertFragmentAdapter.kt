/*
 * Converts AlertData to and from JSON by pairing its __typename with the fields handled by
 * AlertFieldsAdapter. fromJson first reads only __typename and requires it, then hands the same
 * reader to AlertFieldsAdapter. toJson writes __typename and then lets AlertFieldsAdapter write
 * its fields right after it, opening no nested object.
 */
package app.graphql.adapters

import app.graphql.AlertData
import k5.JsonReader
import k5.JsonWriter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter

object TypenameAlertFragmentAdapter : Adapter<AlertData> {
  private val FIELD_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertData {
    var typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // check throws IllegalStateException with this message when no __typename was selected, before
    // AlertFieldsAdapter is ever called.
    check(typename != null) {
      "__typename was not found"
    }

    return AlertData(
        __typename = typename, alertFields = run {
        // reader.rewind() runs before AlertFieldsAdapter reads from the same reader, so this order must
        // stay.
        reader.rewind()
        AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
      }
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertData) {
    writer.name("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
    AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
  }
}
