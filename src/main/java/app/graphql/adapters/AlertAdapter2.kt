/*
 * Converts AlertData to and from JSON by reading the __typename key itself and handing the rest of
 * the object to AlertFieldsAdapter. fromJson scans names first, then rewinds the reader so the
 * fragment adapter parses the same object from its start. toJson writes __typename and then lets
 * the fragment adapter add its fields to that same object.
 */
package app.graphql.adapters

import app.graphql.AlertData
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object AlertAdapter2 : Adapter<AlertData> {
    private val FIELD_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertData {
        var typename: String? = null
        // Only __typename is collected here, and any selectName result other than 0 ends the scan.
        // All other fields are left for AlertFieldsAdapter after the rewind.
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing __typename fails with IllegalStateException instead of building AlertData with
        // a null type.
        typename ?: throw IllegalStateException("__typename was not found".toString())
        // The name loop has moved past the object's fields, so the reader is rewound for
        // AlertFieldsAdapter to read them again from the start.
        reader.rewind()
        return AlertData(
            __typename = typename,
            alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
        )
    }

    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertData) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment adapter writes no name of its own, so its fields land in the same object
        // right after __typename.
        AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertData) =
        writeTo(writer, customScalarAdapters, value)
}
