package app.graphql.adapters

import app.graphql.PlayerSessionData
import g5.Adapter
import g5.CustomScalarAdapters
import g5.StringAdapter
import g5.evaluate
import g5.possibleTypes
import k5.JsonReader
import k5.JsonWriter

/**
 * Reads the logout result: __typename, then the success or the failure fields from the same object,
 * whichever the type names.
 */
object ProfileAdapter : Adapter<PlayerSessionData> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerSessionData {
    var typename: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    check(typename != null) { "__typename was not found" }

    reader.rewind()
    val success = if (possibleTypes("NGPLogoutSuccess").evaluate(customScalarAdapters.variables(), typename)) {
      MessageResultAdapter.fromJson(reader, customScalarAdapters)
    } else null
    reader.rewind()
    val failure = if (possibleTypes("NGPLogoutFailure").evaluate(customScalarAdapters.variables(), typename)) {
      ReasonPairAdapter.fromJson(reader, customScalarAdapters)
    } else null
    return PlayerSessionData(typename, success, failure)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerSessionData) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    value.status?.let { MessageResultAdapter.toJson(writer, customScalarAdapters, it) }
    value.presence?.let { ReasonPairAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
