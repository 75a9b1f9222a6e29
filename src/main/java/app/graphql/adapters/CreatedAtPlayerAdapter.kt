/*
 * Converts Block to and from JSON with two required fields, createdAt and player. fromJson fills
 * them in one select loop. toJson writes them in the same order, and both directions pass player
 * through the same TypenameWrapperAdapter6-based adapter.
 */
package app.graphql.adapters

import app.graphql.Block
import app.graphql.Block.Player
import k5.JsonReader
import k5.JsonWriter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters

object CreatedAtPlayerAdapter : Adapter<Block> {
  private val FIELD_NAMES = listOf("createdAt", "player")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Block {
    var createdAt: Any? = null
    var player: Player? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> createdAt = Adapters.g.fromJson(reader, customScalarAdapters)
        // Fails with ClassCastException unless the nested result is a Player.
        1 -> player =
            Adapters.c(TypenameWrapperAdapter6, true).fromJson(reader, customScalarAdapters) as Player
        else -> break
      }
    }

    // Either !! throws NullPointerException if its field never appeared, so a Block never holds a
    // null here.
    return Block(
        createdAt = createdAt!!, player = player!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Block) {
    writer.name("createdAt")
    Adapters.g.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("player")
    Adapters.c(TypenameWrapperAdapter6, true).toJson(writer, customScalarAdapters, value.player)
  }
}
