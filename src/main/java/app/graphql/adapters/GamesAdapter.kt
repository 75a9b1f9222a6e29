package app.graphql.adapters

import app.graphql.GameListData
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Game
import g5.Adapter
import g5.CustomScalarAdapters
import g5.list
import g5.nullable
import g5.obj
import k5.JsonReader
import k5.JsonWriter

/**
 * Response data of the game-detail-page query: the games asked for, or null.
 */
object GamesAdapter : Adapter<GameListData> {
  private val RESPONSE_NAMES = listOf("games")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameListData {
    var games: List<Game>? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      games = GameAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
    }
    return GameListData(games)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameListData) {
    writer.name("games")
    GameAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.games)
  }
}
