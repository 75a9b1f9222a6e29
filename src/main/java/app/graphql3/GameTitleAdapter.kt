/*
 * Converts a game header, a required integer gameId and an optional title, to and from JSON by
 * matching keys against RESPONSE_NAMES.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object GameTitleAdapter : Adapter<GameHeader> {
  private val RESPONSE_NAMES: List<String> = listOf("gameId", "title")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameHeader {
    var gameId: Int? = null
    var title: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> gameId = Adapters.b.fromJson(reader, customScalarAdapters)
        1 -> title = Adapters.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only gameId is mandatory. When it never appears, !! throws NullPointerException, while a
    // missing title simply stays null.
    return GameHeader(
      gameId = gameId!!,
      title = title
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GameHeader,
  ) {
    // Writes gameId first and then title, using the same adapter for each field as fromJson does.
    writer.name("gameId")
    Adapters.b.toJson(writer, customScalarAdapters, value.gameId)
    writer.name("title")
    Adapters.i.toJson(writer, customScalarAdapters, value.title)
  }
}
