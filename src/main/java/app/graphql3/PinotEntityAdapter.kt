/*
 * Reads and writes a MovieOrShowEntity, which pairs the object's __typename with optional video
 * fields. fromJson reads the type name and fails with IllegalStateException if it is absent. It
 * then rewinds and parses the fragment through VideoFieldsAdapter only when i_2.a accepts the name
 * against the five listed types and the operation variables.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.i_2
import g5.m_2
import k5.f_2
import k5.g_2

/** JSON adapter for [MovieOrShowEntity]. */
object PinotEntityAdapter : a_2<MovieOrShowEntity> {
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): MovieOrShowEntity {
        var __typename: String? = null
        while(true) {
            when(reader.selectName(FIELD_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        checkNotNull(__typename) { "__typename was not found" }
        reader.rewind()
        // The video fields are only present for the listed types
        val videoFields = if(i_2.a(i_2.c(
                        "Episode",
                        "Movie",
                        "Season",
                        "Show",
                        "Supplemental"
                    ), customScalarAdapters.variables(), __typename)) VideoFieldsAdapter.fromJson(reader, customScalarAdapters) else null
        // For example, a __typename that i_2.a rejects yields a videoSummaryData of null, while
        // the __typename itself is still kept.
        return MovieOrShowEntity(
            __typename = __typename,
            videoSummaryData = videoFields,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: MovieOrShowEntity
    ) {
        writer.name("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        // When the fragment is null, only __typename is written.
        value.videoSummaryData?.let {
            VideoFieldsAdapter.toJson(writer, customScalarAdapters, it)
        }
    }

    private val FIELD_NAMES: List<String> = listOf("__typename")
}
