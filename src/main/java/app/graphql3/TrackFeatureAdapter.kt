/*
 * Maps trackId and feature onto LogFeatureData. Neither local is checked with !!, so an absent
 * field reaches the constructor as null. toJson writes both names in RESPONSE_NAMES order, using
 * b_2.k for trackId and b_2.i for feature, the same adapters fromJson uses.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object TrackFeatureAdapter: a_2<LogFeatureData> {
  private val RESPONSE_NAMES = listOf<String>(
    "trackId",
    "feature",
  )


  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      LogFeatureData {
    // Nullable and passed on unchanged, so a missing trackId stays null.
    var trackId: Int? = null
    var feature: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> trackId = b_2.k.fromJson(reader, customScalarAdapters)
        1 -> feature = b_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LogFeatureData(
      trackId = trackId,
      feature = feature,
    )
  }


  override fun toJson(writer: g_2, customScalarAdapters: m_2,
      value: LogFeatureData) {
    writer.name("trackId")
    b_2.k.toJson(writer, customScalarAdapters, value.trackId)
    writer.name("feature")
    b_2.i.toJson(writer, customScalarAdapters, value.feature)
  }

}
