/*
 * Reads and writes a SlotPayload from a JSON object with the keys position, rank, statValue and
 * player. fromJson stores each key in a nullable local in whatever order the keys arrive, and
 * builds the payload once selectName gives a result outside the four branches. toJson writes the
 * four keys back in list order.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object PlayerStatAdapter : Adapter<SlotPayload> {
  private val responseNames: List<String> = listOf("position", "rank", "statValue", "player")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotPayload {
    var id: Int? = null
    var item: Int? = null
    var third: Any? = null
    var fourth: Player? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> id = Adapters.b.fromJson(reader, customScalarAdapters)
        1 -> item = Adapters.b.fromJson(reader, customScalarAdapters)
        2 -> third = Adapters.g.fromJson(reader, customScalarAdapters)
        // player is decoded by TypedEntityAdapter through Adapters.c with true, and toJson passes
        // the same arguments so both directions stay matched.
        3 -> fourth = Adapters.c(TypedEntityAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // position is read into count, statValue into timestamp and player into meta. All four are
    // required, so any missing one throws a NullPointerException.
    return SlotPayload(
        count = id!!,
        rank = item!!,
        timestamp = third!!,
        meta = fourth!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlotPayload) {
    writer.name("position")
    Adapters.b.toJson(writer, customScalarAdapters, value.count)

    writer.name("rank")
    Adapters.b.toJson(writer, customScalarAdapters, value.rank)

    writer.name("statValue")
    Adapters.g.toJson(writer, customScalarAdapters, value.timestamp)

    writer.name("player")
    Adapters.c(TypedEntityAdapter, true).toJson(writer, customScalarAdapters, value.meta)

  }
}
