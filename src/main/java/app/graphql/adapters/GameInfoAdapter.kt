/*
 * Converts a Game to and from JSON. fromJson keeps gameId and title by their index in FIELD_NAMES,
 * and toJson writes both back under the same names in that fixed order.
 */
package app.graphql.adapters

import app.graphql.Game
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object GameInfoAdapter : Adapter<Game> {

    /**
     * The position of each name is the branch number that fromJson's when matches, so reordering
     * this list means reordering the branches too.
     */
    private val FIELD_NAMES = listOf("gameId", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Game {
        var gameId: Int? = null
        var title: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> gameId = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing gameId makes gameId!! throw NullPointerException, while title may stay null.
        return Game(
            gameId = gameId!!,
            title = title,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Game) {
        writer.name("gameId")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.gameId)

        writer.name("title")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
