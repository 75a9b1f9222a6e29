/*
 * Reads a UnifiedEntity2 in several passes over one object. The first pass only finds __typename.
 * The reader is then rewound, and the object is decoded again by GameDetailsAdapter, then by
 * SubGameHolderAdapter, each only when i_2.a, given "Game", the variables and the typename,
 * returns true. toJson writes __typename and then the fields of each non-null part into the same
 * object.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.i_2
import g5.m_2
import k5.f_2
import k5.g_2

object UnifiedEntityAdapter : a_2<UnifiedEntity2> {
    private val FIELD_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): UnifiedEntity2 {
        var typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If no __typename was found, check throws IllegalStateException with this message before
        // any part is decoded.
        check(typename != null) {
            "__typename was not found"
        }
        // Each later pass has to read its fields from the start of the object, so the reader is
        // rewound before each one.
        reader.rewind()

        val onGame = if (i_2.a(i_2.c("Game"), customScalarAdapters.variables(), typename)) {
            GameDetailsAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        reader.rewind()

        val subGameInfo = if (i_2.a(i_2.c("Game"), customScalarAdapters.variables(), typename)) {
            SubGameHolderAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        return UnifiedEntity2(
            __typename = typename,
            onGame = onGame,
            subGameInfo = subGameInfo
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: UnifiedEntity2) {
        writer.name("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        if (value.onGame != null) {
            GameDetailsAdapter.toJson(writer, customScalarAdapters, value.onGame)
        }
        if (value.subGameInfo != null) {
            SubGameHolderAdapter.toJson(writer, customScalarAdapters, value.subGameInfo)
        }
    }
}
