/*
 * Converts a LoggingData2 to and from JSON with an integer trackId and a string feature, each
 * through its own b_2 adapter.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/**
 * Reads and writes [LoggingData2] objects as JSON.
 */
object TrackFeatureAdapter2 : a_2<LoggingData2> {
  private val FIELD_NAMES = listOf("trackId", "feature")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): LoggingData2 {
    var trackId: Int? = null
    var feature: String? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> trackId = b_2.k.fromJson(reader, customScalarAdapters)
        1 -> feature = b_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Neither field is required, so a missing trackId or feature is kept as null rather than
    // throwing.
    return LoggingData2(
      trackId = trackId,
      feature = feature
    )
  }

  /**
   * Writes trackId and then feature, passing null values to the same adapters used for reading.
   */
  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: LoggingData2) {
    writer.name("trackId")
    b_2.k.toJson(writer, customScalarAdapters, value.trackId)

    writer.name("feature")
    b_2.i.toJson(writer, customScalarAdapters, value.feature)
  }
}
