/*
 * Maps RowPayload to and from a one-field JSON object whose key comes from
 * UnityPlayerActivity.adjustValue. The field's value is delegated to NamedLeaderboardAdapter
 * through the b_2.b and b_2.c composition. The same composition is used in both directions.
 */
package app.graphql.adapters

import app.graphql.NgpLeaderboardPreviousOccurrence3
import app.graphql.RowPayload
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/**
 * Adapter for RowPayload data class
 */
object GraphSectionAdapter : a_2<RowPayload> {
  /**
   * toJson passes the same argument to adjustValue when writing the name. The two literals must
   * stay identical, or output will no longer match what fromJson accepts.
   */
  private val RESPONSE_NAMES = listOf(com.unity3d.player.UnityPlayerActivity.adjustValue("00171D2D0B000300000C1F0C130A3E171717181902141D2E0406071C02080F0D04"))

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): RowPayload {
    var section: NgpLeaderboardPreviousOccurrence3? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> section = b_2.b(b_2.c(NamedLeaderboardAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the key is absent, the loop stops at once and payload is null rather than failing.
    return RowPayload(
      payload = section
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: RowPayload) {
    writer.name(com.unity3d.player.UnityPlayerActivity.adjustValue("00171D2D0B000300000C1F0C130A3E171717181902141D2E0406071C02080F0D04"))
    b_2.b(b_2.c(NamedLeaderboardAdapter, true)).toJson(writer, customScalarAdapters, value.payload)
  }
}
