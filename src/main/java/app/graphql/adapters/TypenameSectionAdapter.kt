/*
 * Reads a PinotSectionByCursor by first finding __typename, then rewinding and parsing the
 * carousel fragment with SectionEntitiesAdapter. That fragment is parsed only when the i_2.a
 * condition built from PinotCarouselSection, the query variables and the typename holds. Otherwise
 * the fragment stays null. toJson writes __typename and adds the fragment's fields only when a
 * fragment value is present.
 */
package app.graphql.adapters

import app.graphql.PinotSectionByCursor
import app.graphql3.PinotCarouselSection2
import app.graphql3.SectionEntitiesAdapter
import g5.a_2
import g5.b_2
import g5.i_2
import g5.m_2
import k5.f_2
import k5.g_2

object TypenameSectionAdapter : a_2<PinotSectionByCursor> {
    private val RESPONSE_KEYS = listOf(
        "__typename"
    )
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): PinotSectionByCursor {
        var typename: String? = null
        var pinotCarouselSectionFragment: PinotCarouselSection2? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename aborts with IllegalStateException, since the fragment decision
        // below depends on it.
        check(typename != null) {
            "__typename was not found"
        }

        // start over at the beginning of the object for the fragment fields
        reader.rewind()
        // the fragment is only read when the type matches
        if (i_2.a(i_2.c("PinotCarouselSection"), customScalarAdapters.variables(), typename)) {

            pinotCarouselSectionFragment = SectionEntitiesAdapter.fromJson(reader, customScalarAdapters)
        }

        return PinotSectionByCursor(
            __typename = typename,
            pinotCarouselSectionFragment = pinotCarouselSectionFragment
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: PinotSectionByCursor) {
        writer.name("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // Writing depends on whether the fragment is non-null, not on __typename, and it goes
        // through SectionEntitiesAdapter.writeFields.
        if (value.pinotCarouselSectionFragment != null) {
            SectionEntitiesAdapter.writeFields(writer, customScalarAdapters, value.pinotCarouselSectionFragment)
        }
    }
}
