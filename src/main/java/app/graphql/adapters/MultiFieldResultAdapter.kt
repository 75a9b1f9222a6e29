/*
 * Reads an OnNgpPlayer by first taking __typename, then letting five fragment adapters each parse
 * the same JSON object in turn. The reader is rewound before every pass. The typename is required
 * and is checked before any fragment is read. toJson mirrors this: it writes __typename and then
 * calls each fragment adapter on the same writer, in the same order.
 */
package app.graphql.adapters

import app.graphql.OnNgpPlayer
import app.graphql3.BlockFields
import app.graphql3.BlockFieldsAdapter
import app.graphql3.FriendshipFields
import app.graphql3.FriendshipFieldsAdapter
import app.graphql3.IdentityAdapter
import app.graphql3.TreatmentTarget
import app.graphql3.PresenceAdapter
import app.graphql3.PresenceFields
import app.graphql3.SocialEvidenceFields
import app.graphql3.SocialEvidenceFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import g5.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MultiFieldResultAdapter: Adapter<OnNgpPlayer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNgpPlayer {
        var typename: String? = null
        var playerFields: TreatmentTarget? = null
        var presenceFields: PresenceFields? = null
        var friendshipFields: FriendshipFields? = null
        var socialEvidenceFields: SocialEvidenceFields? = null
        var blockFields: BlockFields? = null
        while (true) {
            // Only __typename is picked out here, and the loop stops at the first result other
            // than 0. The fragment adapters read every other field after the rewind.
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename throws IllegalStateException with this message before any fragment
        // adapter runs.
        check(typename != null) {
            "__typename was not found"
        }

        // Each fragment read consumes the object's fields, so rewind must come before every call.
        // The reader therefore has to support rewinding, like the buffered reader from
        // Adapters.obj with true.
        reader.rewind()
        playerFields = IdentityAdapter.fromJson(reader, customScalarAdapters)

        reader.rewind()
        presenceFields = PresenceAdapter.fromJson(reader, customScalarAdapters)

        reader.rewind()
        friendshipFields = FriendshipFieldsAdapter.fromJson(reader, customScalarAdapters)

        reader.rewind()
        socialEvidenceFields = SocialEvidenceFieldsAdapter.fromJson(reader, customScalarAdapters)

        reader.rewind()
        blockFields = BlockFieldsAdapter.fromJson(reader, customScalarAdapters)

        return OnNgpPlayer(
            __typename = typename,
            playerFields = playerFields,
            presenceFields = presenceFields,
            friendshipFields = friendshipFields,
            socialEvidenceFields = socialEvidenceFields,
            blockFields = blockFields
        )
    }

    /**
     * Field order matches the read order in fromJson, with the fragment fields written directly
     * after __typename and no nested object opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNgpPlayer) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        IdentityAdapter.toJson(writer, customScalarAdapters, value.playerFields)
        PresenceAdapter.toJson(writer, customScalarAdapters, value.presenceFields)
        FriendshipFieldsAdapter.toJson(writer, customScalarAdapters, value.friendshipFields)
        SocialEvidenceFieldsAdapter.toJson(writer, customScalarAdapters, value.socialEvidenceFields)
        BlockFieldsAdapter.toJson(writer, customScalarAdapters, value.blockFields)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )
}
