package app.graphql.adapters

import app.graphql.ContainerWrapper
import app.graphql.RemoveFriendResult
import g5.Adapter
import g5.CustomScalarAdapters
import g5.obj
import k5.JsonReader
import k5.JsonWriter

/**
 * Response data of the remove-friend mutation: its result, read as a union of the success and the
 * two errors.
 */
object RemoveFriendAdapter : Adapter<ContainerWrapper> {
  private val RESPONSE_NAMES = listOf("ngpFriendship_removeFriend")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContainerWrapper {
    var removeFriend: RemoveFriendResult? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      removeFriend = ResponseAdapter.obj(true).fromJson(reader, customScalarAdapters)
    }
    return ContainerWrapper(removeFriend!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContainerWrapper) {
    writer.name("ngpFriendship_removeFriend")
    ResponseAdapter.obj(true).toJson(writer, customScalarAdapters, value.inner)
  }
}
