/*
 * Converts a VideoSummaryData to and from JSON with four fields: __typename, videoId,
 * unifiedEntityId and title. fromJson matches each key against RESPONSE_NAMES and reads it with
 * the matching typed adapter. After the loop it checks the three required fields. toJson writes
 * all four keys through writeFields in the same order as RESPONSE_NAMES.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object VideoFieldsAdapter : Adapter<VideoSummaryData> {
  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): VideoSummaryData {
    var typename: String? = null
    var videoId: Int? = null
    var unifiedEntityId: String? = null
    var title: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // IntAdapter reads a JSON number into an Int.
        1 -> videoId = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> unifiedEntityId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // Only title uses a nullable adapter, so it may be absent or null.
        3 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The three non-null fields use !!, so a missing __typename, videoId or unifiedEntityId
    // throws. A missing title passes through as null.
    return VideoSummaryData(
      __typename = typename!!,
      videoId = videoId!!,
      unifiedEntityId = unifiedEntityId!!,
      title = title
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VideoSummaryData
  ) {
    writeFields(writer, customScalarAdapters, value)
  }

  public fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VideoSummaryData
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("videoId")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
    writer.name("unifiedEntityId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
    // title is always written, and its value is a JSON null when the title is null.
    writer.name("title")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
  }

  /**
   * The positions 0 to 3 here are the branch numbers used in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "videoId",
      "unifiedEntityId", "title")
}
