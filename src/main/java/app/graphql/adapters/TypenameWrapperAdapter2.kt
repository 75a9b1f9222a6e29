/*
 * Converts NamedReference to and from JSON. name holds the object's __typename, and reference
 * holds what FriendshipInvitationsAdapter reads from the same object. fromJson reads __typename
 * first and requires it, then passes the reader on. toJson writes __typename and then the
 * reference's fields, with no nesting between them.
 */
package app.graphql.adapters

import app.graphql.NamedReference
import k5.JsonReader
import k5.JsonWriter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters

object TypenameWrapperAdapter2 : Adapter<NamedReference> {
  private val FIELD_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedReference {
    var typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename makes check throw IllegalStateException before any reference is read.
    check(typename != null) {
      "__typename was not found"
    }

    return NamedReference(
        name = typename, reference = run {
        // reader.rewind() must run before FriendshipInvitationsAdapter reads from the same reader, so
        // keep this order.
        reader.rewind()
        FriendshipInvitationsAdapter.fromJson(reader, customScalarAdapters)
      }
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedReference) {
    writer.name("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.name)
    FriendshipInvitationsAdapter.toJson(writer, customScalarAdapters, value.reference)
  }
}
