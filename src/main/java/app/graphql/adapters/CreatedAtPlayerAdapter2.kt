/*
 * Converts a Friendship to and from JSON using the two keys createdAt and player. fromJson asks
 * the reader for keys from RESPONSE_NAMES until selectName returns something other than 0 or 1,
 * then builds the object. toJson writes the same two keys in the same order.
 */
package app.graphql.adapters

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import app.graphql.Friendship
import app.graphql.Player
import k5.JsonReader
import k5.JsonWriter

object CreatedAtPlayerAdapter2 : Adapter<Friendship> {
  /**
   * The position of each name in this list is the number that selectName returns and that the when
   * branches below match on.
   */
  private val RESPONSE_NAMES = listOf("createdAt", "player")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Friendship {
    var createdAt: Any? = null
    var player: Player? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // createdAt goes through AnyAdapter, so any JSON value is accepted as it stands.
        0 -> createdAt = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> player = Adapters.obj(MultiFieldDataAdapter, true).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required: if either key never appeared, the !! throws a NullPointerException
    // instead of building a partial Friendship.
    return Friendship(
      createdAt = createdAt!!,
      player = player!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Friendship
  ) {
    writer.name("createdAt")
    Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("player")
    Adapters.obj(MultiFieldDataAdapter, true).toJson(writer, customScalarAdapters, value.player)
  }
}
