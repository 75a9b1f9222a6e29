/*
 * Builds a Player from one object. It reads __typename first, then lets four field-group adapters
 * each read the same object from the start. write puts down __typename and then each group's
 * fields in the same order, and the groups get no name of their own.
 */
package app.graphql.adapters

import app.graphql.Player
import app.graphql3.BlockFieldsAdapter
import app.graphql3.FriendshipFieldsAdapter
import app.graphql3.IdentityAdapter
import app.graphql3.PresenceAdapter
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object MultiFieldDataAdapter : a_2<Player> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(
    reader: f_2,
    customScalarAdapters: m_2
  ): Player {
    var typeName: String? = null
    // Only __typename is selected here. The loop ends at the first other name, and the rest of the
    // object is left for the group adapters after the rewind.
    while(reader.selectName(RESPONSE_NAMES) == 0) {
      typeName = b_2.a.fromJson(reader, customScalarAdapters)
    }
    // Fails with IllegalStateException when __typename was absent, before any group is read.
    check(typeName != null) {
      "__typename was not found"
    }

    // reader.rewind() comes before each of the four reads, which run in a fixed order: identity,
    // presence, friendship, block.
    reader.rewind()
    val playerFields = IdentityAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val presenceFields = PresenceAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val friendshipFields =
        FriendshipFieldsAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val blockFields = BlockFieldsAdapter.fromJson(reader, customScalarAdapters)
    // Arguments are positional: __typename, then the identity, presence, friendship and block
    // groups.
    return Player(typeName, playerFields, presenceFields, friendshipFields, blockFields)
  }

  fun write(
    writer: g_2,
    customScalarAdapters: m_2,
    `data`: Player
  ) {
    writer.name("__typename")
    b_2.a.toJson(writer, customScalarAdapters, `data`.__typename)
    // Groups are written after __typename in the same order fromJson reads them. PresenceAdapter
    // is called through toJson, like the others.
    IdentityAdapter.toJson(writer, customScalarAdapters, `data`.playerFields)
    PresenceAdapter.toJson(writer, customScalarAdapters, `data`.presenceFields)
    FriendshipFieldsAdapter.toJson(writer, customScalarAdapters,
        `data`.friendshipFields)
    BlockFieldsAdapter.toJson(writer, customScalarAdapters, `data`.blockFields)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: Player
  ) {
    write(writer, customScalarAdapters, value)
  }
}
