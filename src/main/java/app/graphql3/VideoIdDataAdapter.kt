/*
 * Converts Video to and from a JSON object with `__typename` and `videoId`, read through
 * `Adapters.a` and `Adapters.b`. Both fields are required. `fromJson` collects them in whatever
 * order they come and fails if either was never seen. `toJson` always writes both, `__typename`
 * first.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object VideoIdDataAdapter : Adapter<Video> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "videoId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Video {
    var typename: String? = null
    var videoId: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
        1 -> videoId = Adapters.b.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing field throws NullPointerException from `!!` here, not the "__typename was not
    // found" check used by ButtonDataAdapter.
    return Video(
      __typename = typename!!,
      videoId = videoId!!,
    )
  }

  public fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Video,
  ) {
    writer.name("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("videoId")
    Adapters.b.toJson(writer, customScalarAdapters, value.videoId)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Video,
  ) {
    writeFields(writer, customScalarAdapters, value)
  }
}
