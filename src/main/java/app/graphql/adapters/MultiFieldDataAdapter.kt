package app.graphql.adapters

import app.graphql.SharedPlayerSummary
import app.graphql3.BlockFieldsAdapter
import app.graphql3.FriendshipFieldsAdapter
import app.graphql3.IdentityAdapter
import app.graphql3.PresenceAdapter
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object MultiFieldDataAdapter : a_2<SharedPlayerSummary> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(
    reader: f_2,
    customScalarAdapters: m_2
  ): SharedPlayerSummary {
    var typeName: String? = null
    // Only __typename is taken from the named keys. The four field groups are read after it from
    // the same reader.
    while(reader.selectName(RESPONSE_NAMES) == 0) {
      typeName = b_2.a.fromJson(reader, customScalarAdapters)
    }
    // A missing __typename throws IllegalStateException before any field group is read.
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
    return SharedPlayerSummary(typeName, playerFields, presenceFields, friendshipFields, blockFields)
  }

  fun write(
    writer: g_2,
    customScalarAdapters: m_2,
    `data`: SharedPlayerSummary
  ) {
    writer.name("__typename")
    b_2.a.toJson(writer, customScalarAdapters, `data`.typeName)
    // Groups are written after __typename in the same order fromJson reads them. PresenceAdapter
    // is called through writeValue, not write.
    IdentityAdapter.write(writer, customScalarAdapters, `data`.playerFields)
    PresenceAdapter.writeValue(writer, customScalarAdapters, `data`.presenceFields)
    FriendshipFieldsAdapter.write(writer, customScalarAdapters,
        `data`.friendshipFields)
    BlockFieldsAdapter.write(writer, customScalarAdapters, `data`.blockFields)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: SharedPlayerSummary
  ) {
    write(writer, customScalarAdapters, value)
  }
}
