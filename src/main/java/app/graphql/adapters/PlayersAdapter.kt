package app.graphql.adapters

import app.graphql.NgpPlayersData2
import app.graphql.PlayerDetails
import g5.Adapter
import g5.CustomScalarAdapters
import g5.list
import g5.nullable
import g5.obj
import k5.JsonReader
import k5.JsonWriter

/**
 * Response data of the players query: one entry for each user id asked for, or null.
 */
object PlayersAdapter : Adapter<NgpPlayersData2> {
  private val RESPONSE_NAMES = listOf("ngpPlayers")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersData2 {
    var ngpPlayers: List<PlayerDetails>? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      ngpPlayers = PlayerLookupResultAdapter3.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
    }
    return NgpPlayersData2(ngpPlayers)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayersData2) {
    writer.name("ngpPlayers")
    PlayerLookupResultAdapter3.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.ngpPlayers)
  }
}
