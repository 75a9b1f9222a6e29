package app.graphql.adapters

import app.graphql.NgpCurrentPlayer
import g5.Adapter
import g5.CustomScalarAdapters
import g5.StringAdapter
import g5.evaluate
import g5.possibleTypes
import k5.JsonReader
import k5.JsonWriter

/**
 * Reads __typename, then the id and friendships from the same object when the type is
 * NGPCurrentPlayer.
 */
object TypenameObjectAdapter2 : Adapter<NgpCurrentPlayer> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCurrentPlayer {
    var typename: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    check(typename != null) { "__typename was not found" }

    reader.rewind()
    val currentPlayer = if (possibleTypes("NGPCurrentPlayer").evaluate(customScalarAdapters.variables(), typename)) {
      FriendshipsAdapter.fromJson(reader, customScalarAdapters)
    } else null
    return NgpCurrentPlayer(typename, currentPlayer)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCurrentPlayer) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNGPCurrentPlayer?.let { FriendshipsAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
