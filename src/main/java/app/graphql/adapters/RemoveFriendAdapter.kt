package app.graphql.adapters

import app.graphql.ContainerWrapper
import app.graphql.RemoveFriendResult
import g5.Adapter
import g5.CustomScalarAdapters
import g5.StringAdapter
import g5.evaluate
import g5.obj
import g5.possibleTypes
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
      removeFriend = Result.obj(true).fromJson(reader, customScalarAdapters)
    }
    return ContainerWrapper(removeFriend!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContainerWrapper) {
    writer.name("ngpFriendship_removeFriend")
    Result.obj(true).toJson(writer, customScalarAdapters, value.inner)
  }

  /**
   * __typename first, then the fields of the result type it names, from the same object.
   */
  object Result : Adapter<RemoveFriendResult> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFriendResult {
      var typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      check(typename != null) { "__typename was not found" }

      reader.rewind()
      val success = if (possibleTypes("NGPFriendship_RemoveFriendSuccess").evaluate(customScalarAdapters.variables(), typename)) {
        PlayerIdDataAdapter.fromJson(reader, customScalarAdapters)
      } else null
      reader.rewind()
      val notFound = if (possibleTypes("NGPFriendship_FriendshipNotFoundError").evaluate(customScalarAdapters.variables(), typename)) {
        ReferenceStringAdapter.fromJson(reader, customScalarAdapters)
      } else null
      reader.rewind()
      val error = if (possibleTypes("NGPFriendship_RemoveFriendError").evaluate(customScalarAdapters.variables(), typename)) {
        DescriptionAdapter7.fromJson(reader, customScalarAdapters)
      } else null
      return RemoveFriendResult(typename, success, notFound, error)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFriendResult) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.removeFriendSuccess?.let { PlayerIdDataAdapter.toJson(writer, customScalarAdapters, it) }
      value.friendshipNotFoundError?.let { ReferenceStringAdapter.toJson(writer, customScalarAdapters, it) }
      value.removeFriendError?.let { DescriptionAdapter7.toJson(writer, customScalarAdapters, it) }
    }
  }
}
