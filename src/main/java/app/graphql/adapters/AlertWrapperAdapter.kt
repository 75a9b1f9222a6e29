package app.graphql.adapters

import app.graphql.AlertData
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/**
 * AlertData holds __typename plus alert fields that AlertFieldsAdapter reads from the same
 * object.
 */
object AlertWrapperAdapter : a_2<AlertData> {
    private val RESPONSE_NAMES =
        listOf(
            "__typename",
        )

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): AlertData {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename fails with IllegalStateException before AlertFieldsAdapter runs.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found".toString())
        }
        // Go back to the start of the object so the fragment adapter reads all of it
        reader.rewind()
        val alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
        return AlertData(__typename, alertFields)
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: AlertData,
    ) {
        // Mirrors fromJson by writing __typename first and then the fields from writeAlertFields.
        writer.name("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
    }
}
