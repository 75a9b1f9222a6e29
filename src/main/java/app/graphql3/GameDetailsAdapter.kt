/*
 * Reads and writes an OnGame object as five named fields. fromJson asks selectName for the index
 * of each name in FIELD_NAMES, stores that field's value, and stops at any result outside 0–4; it
 * then builds OnGame. gameId, detailsPageType and unifiedEntityId are required; title and tags may
 * be null. toJson writes the fields in the same order, and UnifiedEntityAdapter calls both methods
 * for entities whose typename passes its "Game" test.
 */
package app.graphql3

import app.graphql.adapters.NonNullStringReader
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2
import app.artwork2.DetailsPageType

object GameDetailsAdapter : a_2<OnGame> {
    /**
     * The position of each name is the index that the when branches match, so reordering this list
     * means renumbering the branches to match.
     */
    private val FIELD_NAMES: List<String> = listOf(
        "gameId",
        "detailsPageType",
        "unifiedEntityId",
        "title",
        "tags",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): OnGame {
        var gameId: Int? = null
        var detailsPageType: DetailsPageType? = null
        var unifiedEntityId: String? = null
        var title: String? = null
        var tags: List<Tag?>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> gameId = b_2.b.fromJson(reader, customScalarAdapters)
                // The raw string is read as non-null and then mapped through
                // DetailsPageType.safeValueOf; toJson writes the value back through rawValue.
                1 -> detailsPageType = DetailsPageType.safeValueOf(
                    NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
                )

                2 -> unifiedEntityId = b_2.a.fromJson(reader, customScalarAdapters)
                3 -> title =
                    b_2.i.fromJson(reader, customScalarAdapters)

                // tags nests DisplayableItemAdapter inside several b_2 wrappers. toJson builds the
                // identical chain, so any change here must be made in both places.
                4 -> tags = b_2.b(
                    b_2.a(
                        b_2.b(
                            b_2.c(DisplayableItemAdapter, false)
                        )
                    )
                ).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The three !! operators throw NullPointerException when the input lacked gameId,
        // detailsPageType or unifiedEntityId.
        return OnGame(
            gameId = gameId!!,
            detailsPageType = detailsPageType!!,
            unifiedEntityId = unifiedEntityId!!,
            title = title,
            tags = tags,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: OnGame) {
        writer.name("gameId")
        b_2.b.toJson(writer, customScalarAdapters, value.gameId)
        writer.name("detailsPageType")
        writer.value(value.detailsPageType.rawValue)
        writer.name("unifiedEntityId")
        b_2.a.toJson(writer, customScalarAdapters, value.unifiedEntityId)
        writer.name("title")
        b_2.i.toJson(writer, customScalarAdapters, value.title)
        writer.name("tags")
        b_2.b(
            b_2.a(
                b_2.b(
                    b_2.c(DisplayableItemAdapter, false)
                )
            )
        ).toJson(writer, customScalarAdapters, value.tags)
    }
}
