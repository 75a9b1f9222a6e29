/*
 * Converts an alert object between JSON and AlertData. Reading first pulls out the __typename
 * string, then rewinds so that AlertFieldsAdapter parses the same object into the fragment fields.
 * Writing emits __typename and then hands the remaining fields to AlertFieldsAdapter.
 */
package app.graphql.adapters

import app.graphql.AlertData
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object AlertFragmentAdapter : Adapter<AlertData> {
    private val responseNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertData {
        var typename: String? = null
        // The loop ends as soon as selectName returns anything but 0. If __typename appears more
        // than once, each read overwrites the last, so the final value wins.
        while (reader.selectName(responseNames) == 0) {
            typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        }
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // Go back to the start of the object so the fragment adapter reads it whole
        reader.rewind()

        val alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)

        return AlertData(typename, alertFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertData) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
    }
}
