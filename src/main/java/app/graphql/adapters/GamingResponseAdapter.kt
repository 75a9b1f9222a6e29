/*
 * Reads and writes a GroupedState made of three optional parts: a category through
 * CustomStringAdapterF, details through SunsetWarningAdapter and a summary through
 * GameInfoAdapter, each wrapped by b_2 calls. fromJson loops over field names and routes each one
 * by its index in FIELD_NAMES. toJson writes the three names in turn, each followed by its value
 * through the same composed adapter that fromJson uses.
 */
package app.graphql.adapters

import app.adapter.CustomStringAdapterF
import app.artwork2.GamingMetadata
import app.graphql.Game
import app.graphql.GroupedState
import app.graphql.SunsetNotice
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/** Adapter for a GraphQL response body */
object GamingResponseAdapter : a_2<GroupedState> {
  /**
   * The order of this list fixes the indexes matched in fromJson: 0 fills category, 1 details and
   * 2 summary, so reordering it must be mirrored in the when.
   */
  private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("00171D330B0D0204010B2319001A1414"),
      UnityPlayerActivity.adjustValue("00171D260F0C02360700030815"), "game")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): GroupedState {
    var category: GamingMetadata? = null
    var details: SunsetNotice? = null
    var summary: Game? = null

    // No field is required: any part that never appears stays null, a repeated field overwrites
    // the earlier value, and the first selectName result outside 0 to 2 returns the object built
    // so far.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> category = b_2.b(CustomStringAdapterF).fromJson(reader, customScalarAdapters)
        1 -> details = b_2.b(b_2.d(SunsetWarningAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
        2 -> summary = b_2.b(b_2.d(GameInfoAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
        else -> return GroupedState(category, details, summary)
      }
    }
  }

  /**
   * Each field name is written whether or not its value is null, and the value goes through the
   * same composed adapter used when reading.
   */
  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: GroupedState) {
    writer.name(UnityPlayerActivity.adjustValue("00171D330B0D0204010B2319001A1414"))
    b_2.b(CustomStringAdapterF).toJson(writer, customScalarAdapters, value.category)
    writer.name(UnityPlayerActivity.adjustValue("00171D260F0C02360700030815"))
    b_2.b(b_2.d(SunsetWarningAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.details)
    writer.name(UnityPlayerActivity.adjustValue("09110004"))
    b_2.b(b_2.d(GameInfoAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.summary)
  }
}
