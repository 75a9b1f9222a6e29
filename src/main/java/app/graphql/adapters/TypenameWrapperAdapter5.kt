/*
 * Parses NamedRecord by first scanning only for __typename, then rewinding and giving the whole
 * object to DirectDownloadEntryAdapter for value. toJson writes __typename followed by
 * DirectDownloadEntryAdapter.writeFields for the same value.
 */
package app.graphql.adapters

import app.graphql.NamedRecord
import app.graphql3.DirectDownloadEntryAdapter
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object TypenameWrapperAdapter5 : a_2<NamedRecord> {
    private val RESPONSE_NAMES =
        listOf(
            "__typename",
        )

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): NamedRecord {
        var __typename: String? = null
        // The labelled loop breaks as soon as selectName returns anything other than 0.
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
                }
        }
        // Without __typename the parse fails here with IllegalStateException, before the fragment
        // adapter runs.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found".toString())
        }
        // Go back to the start of the object so the fragment adapter reads all of it
        reader.rewind()
        val value = DirectDownloadEntryAdapter.fromJson(reader, customScalarAdapters)
        return NamedRecord(__typename, value)
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: NamedRecord,
    ) {
        writer.name("__typename")
        // The record's name field is written back under __typename, mirroring where fromJson read
        // it.
        b_2.a.toJson(writer, customScalarAdapters, value.name)
        DirectDownloadEntryAdapter.writeFields(writer, customScalarAdapters, value.value)
    }
}
