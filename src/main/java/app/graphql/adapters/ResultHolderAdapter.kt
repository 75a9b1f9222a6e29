package app.graphql.adapters

import app.graphql.ResultHolder
import app.graphql.SessionState
import g5.Adapter
import g5.CustomScalarAdapters
import g5.obj
import k5.JsonReader
import k5.JsonWriter

/**
 * Response data of the send-invitation mutation: its result, read as a union of the success and
 * the errors.
 */
object ResultHolderAdapter : Adapter<ResultHolder> {
  private val RESPONSE_NAMES = listOf("ngpFriendship_sendInvitation")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResultHolder {
    var result: SessionState? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      result = GameStatusAdapter.obj(true).fromJson(reader, customScalarAdapters)
    }
    return ResultHolder(result!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResultHolder) {
    writer.name("ngpFriendship_sendInvitation")
    GameStatusAdapter.obj(true).toJson(writer, customScalarAdapters, value.result)
  }
}
