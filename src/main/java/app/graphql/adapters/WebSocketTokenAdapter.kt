/*
 * Reads and writes a success result made of two required strings, a WebSocket access token and
 * nonceB64. Both are matched by their index in responseKeys, and construction fails if either is
 * absent.
 */
package app.graphql.adapters

import app.graphql.GamingWebSocketAccessTokenSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object WebSocketTokenAdapter : Adapter<GamingWebSocketAccessTokenSuccess> {
  private val responseKeys = listOf(
    "gamingWebSocketAccessToken",
    "nonceB64"
  )

  /**
   * The locals are declared in the opposite order to responseKeys. The when branches follow the
   * key indexes, not the declaration order: 0 is the token and 1 is nonceB64.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GamingWebSocketAccessTokenSuccess {
    var nonceB64: String? = null
    var gamingWebSocketAccessToken: String? = null
    loop@while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> gamingWebSocketAccessToken = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> nonceB64 = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // If either key is absent, the !! throws a NullPointerException. Key order in the incoming
    // JSON does not matter.
    return GamingWebSocketAccessTokenSuccess(
      gamingWebSocketAccessToken = gamingWebSocketAccessToken!!,
      nonceB64 = nonceB64!!
    )
  }

  /**
   * toJson writes the token first, then nonceB64, following the order of responseKeys.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GamingWebSocketAccessTokenSuccess) {
    writer.name("gamingWebSocketAccessToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.gamingWebSocketAccessToken)

    writer.name("nonceB64")
    StringAdapter.toJson(writer, customScalarAdapters, value.nonceB64)
  }
}
