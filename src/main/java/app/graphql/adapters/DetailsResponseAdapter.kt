/*
 * Builds a player value by reading five fragment groups out of one JSON object. After checking
 * that __typename is present, fromJson rewinds before each fragment adapter, so every adapter
 * scans the full object for its own fields. Unlike the union adapters here, all five fragments are
 * read every time, with no type check. toJson writes __typename and then each fragment's fields
 * into the same object, in the same order as fromJson reads them.
 */
package app.graphql.adapters

import app.graphql.OnNgpPlayer
import app.graphql3.BlockFieldsAdapter
import app.graphql3.FriendshipFieldsAdapter
import app.graphql3.IdentityAdapter
import app.graphql3.PresenceAdapter
import app.graphql3.SocialEvidenceFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DetailsResponseAdapter : Adapter<OnNgpPlayer> {
  private val responseKeys = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNgpPlayer {
    var __typename: String? = null
    
    loop@while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Only __typename is gathered in this pass; all other keys are skipped and left for the
    // fragment adapters.
    if (__typename == null) {
        throw IllegalStateException("__typename was not found")
    }
    // Each fragment is read from the same object, starting over each time
    reader.rewind()
    
    // The order of these five reads does not affect the result, since each starts from a rewound
    // reader. Removing any of the rewinds would make the next fragment start after the previous
    // one's last read position.
    val playerFields = IdentityAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val presenceFields = PresenceAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val friendshipFields = FriendshipFieldsAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val socialEvidenceFields = SocialEvidenceFieldsAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val blockFields = BlockFieldsAdapter.fromJson(reader, customScalarAdapters)
    return OnNgpPlayer(
      __typename = __typename,
      playerFields = playerFields,
      presenceFields = presenceFields,
      friendshipFields = friendshipFields,
      socialEvidenceFields = socialEvidenceFields,
      blockFields = blockFields
    )
  }

  /**
   * Fragment adapters write straight into the current object, so their keys appear alongside
   * __typename rather than under nested keys.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNgpPlayer) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    IdentityAdapter.toJson(writer, customScalarAdapters, value.playerFields)
    PresenceAdapter.toJson(writer, customScalarAdapters, value.presenceFields)
    FriendshipFieldsAdapter.toJson(writer, customScalarAdapters, value.friendshipFields)
    SocialEvidenceFieldsAdapter.toJson(writer, customScalarAdapters, value.socialEvidenceFields)
    BlockFieldsAdapter.toJson(writer, customScalarAdapters, value.blockFields)
  }
}
