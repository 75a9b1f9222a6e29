/*
 * Reads and writes a PlayerStatusInfo whose shape depends on its __typename. fromJson first scans
 * for __typename, then checks it against two type conditions built with i_2. For each condition
 * that matches, it parses the same object again with WebSocketTokenAdapter or ParsedIdAdapter.
 * toJson writes the type name first, then the fields of whichever part is non-null.
 */
package app.graphql.adapters

import app.graphql.GamingWebSocketAccessTokenSuccess
import app.graphql.PlayerPrivacyData
import app.graphql.PlayerStatusInfo
import g5.a_2
import g5.b_2
import g5.i_2
import g5.m_2
import k5.f_2
import k5.g_2

/** Adapter for a GraphQL response body */
object SocketTokenResultAdapter : a_2<PlayerStatusInfo> {
  private val FIELD_NAMES = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): PlayerStatusInfo {
    var typename: String? = null
    var status: GamingWebSocketAccessTokenSuccess? = null
    var presence: PlayerPrivacyData? = null

    while (reader.selectName(FIELD_NAMES) == 0) {
      typename = b_2.a.fromJson(reader, customScalarAdapters)
    }


    // The type name is mandatory because both branches below are chosen from it; without it,
    // parsing stops with an IllegalStateException.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // rewind is called before each branch so that the chosen adapter reads the same object again
    // after the __typename scan has consumed it.
    reader.rewind()
    if (i_2.a(i_2.c("NGPCreateGamingWebSocketAccessTokenSuccess"), customScalarAdapters.variables(), typename)) {
      status = WebSocketTokenAdapter.fromJson(reader, customScalarAdapters)
    }

    reader.rewind()
    if (i_2.a(i_2.c("NGPCreateGamingWebSocketAccessTokenFailure"), customScalarAdapters.variables(), typename)) {
      presence = ParsedIdAdapter.fromJson(reader, customScalarAdapters)
    }

    // The type name is stored in playerId; when neither condition matches, status and presence
    // both stay null.
    return PlayerStatusInfo(
      playerId = typename,
      status = status,
      presence = presence
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: PlayerStatusInfo) {
    writer.name("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.playerId)
    if (value.status != null) {
      WebSocketTokenAdapter.toJson(writer, customScalarAdapters, value.status)
    }
    if (value.presence != null) {
      ParsedIdAdapter.writeFields(writer, customScalarAdapters, value.presence)
    }
  }
}
