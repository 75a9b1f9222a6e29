/*
 * Converts NgpPlayersData to and from JSON under the key "ngpPlayers". Each element goes through
 * PlayerLookupResultAdapter, and b_2.b, b_2.a and b_2.c stack around it to produce a
 * List<NgpPlayer2>?.
 */
package app.graphql.adapters

import app.graphql.NgpPlayersData
import app.graphql.NgpPlayer2
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/**
 * Adapter for NgpPlayersData data class
 */
object NgpPlayersAdapter : a_2<NgpPlayersData> {
  private val RESPONSE_NAMES = listOf("ngpPlayers")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): NgpPlayersData {
    var ngpPlayers: List<NgpPlayer2>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nesting here must match toJson's nesting exactly. If "ngpPlayers" is missing, the
        // list stays null.
        0 -> ngpPlayers = b_2.b(b_2.a(b_2.c(PlayerLookupResultAdapter, true))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return NgpPlayersData(
      ngpPlayers = ngpPlayers
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: NgpPlayersData) {
    writer.name("ngpPlayers")
    b_2.b(b_2.a(b_2.c(PlayerLookupResultAdapter, true))).toJson(writer, customScalarAdapters, value.ngpPlayers)
  }
}
