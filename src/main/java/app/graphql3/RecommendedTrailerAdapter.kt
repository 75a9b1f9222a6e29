/*
 * Reads and writes a RecommendedTrailer as a JSON object with one "video" key. That value is
 * handled by ArtworkCardAdapter through Adapters.obj, with buffering on, and then Adapters.b.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object RecommendedTrailerAdapter : Adapter<RecommendedTrailer> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecommendedTrailer {
    var video: TrackedViewable? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> video = Adapters.b(Adapters.obj(ArtworkCardAdapter, true)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // If "video" is absent, the loop ends without setting it and video stays null, which the
    // constructor accepts.
    return RecommendedTrailer(
      video = video,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecommendedTrailer,
  ) {
    writer.name("video")
    Adapters.b(Adapters.obj(ArtworkCardAdapter, true)).toJson(writer, customScalarAdapters, value.video)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "video"
  )
}
