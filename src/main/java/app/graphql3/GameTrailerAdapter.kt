/*
 * Converts a GameTrailer to and from a JSON object with the keys "gameId" and
 * "recommendedTrailer", reading both in one pass. The nested trailer goes to
 * RecommendedTrailerAdapter, wrapped through Adapters.d and Adapters.b.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object GameTrailerAdapter : Adapter<GameTrailer> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GameTrailer {
    var gameId: Int? = null
    var recommendedTrailer: RecommendedTrailer? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> gameId = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> recommendedTrailer = Adapters.b(Adapters.d(RecommendedTrailerAdapter, false, 1, null)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // gameId is required: if the key never appeared, gameId!! throws NullPointerException, while
    // recommendedTrailer simply stays null.
    return GameTrailer(
      gameId = gameId!!,
      recommendedTrailer = recommendedTrailer,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GameTrailer,
  ) {
    writer.name("gameId")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
    writer.name("recommendedTrailer")
    // The same wrapped adapter is used for reading and writing, so the nested shape matches in
    // both directions.
    Adapters.b(Adapters.d(RecommendedTrailerAdapter, false, 1, null)).toJson(writer, customScalarAdapters,
        value.recommendedTrailer)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "gameId",
    "recommendedTrailer"
  )
}
