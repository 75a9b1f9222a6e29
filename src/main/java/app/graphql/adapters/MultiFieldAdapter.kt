/*
 * Builds a Sender from a required __typename plus five fragment objects, each parsed by its own
 * adapter from the same JSON object. Unlike the type-conditioned adapters, every fragment is read
 * unconditionally. toJson writes __typename followed by the five fragments, so the output mirrors
 * the read path.
 */
package app.graphql.adapters

import app.graphql.Sender
import app.graphql3.BlockFields
import app.graphql3.BlockFieldsAdapter
import app.graphql3.FriendshipFields
import app.graphql3.FriendshipFieldsAdapter
import app.graphql3.IdentityAdapter
import app.graphql3.PresenceAdapter
import app.graphql3.PresenceFields
import app.graphql3.SocialEvidenceFields
import app.graphql3.SocialEvidenceFieldsAdapter
import app.graphql3.TreatmentTarget
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object MultiFieldAdapter : Adapter<Sender> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sender {
        var typename: kotlin.String? = null
        var playerFields: TreatmentTarget? = null
        var presenceFields: PresenceFields? = null
        var friendshipFields: FriendshipFields? = null
        var socialEvidenceFields: SocialEvidenceFields? = null
        var blockFields: BlockFields? = null

        // Any selectName result other than 0 ends the loop, and a repeated __typename overwrites
        // the earlier value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws IllegalStateException when no __typename was read, so no fragment adapter runs on
        // an object lacking it.
        checkNotNull(typename) { "__typename was not found" }

        // Each fragment read is preceded by reader.rewind(). The five fragments are read in the same
        // order toJson writes them, so reordering one side alone breaks the round trip.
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

        return Sender(typename, playerFields, presenceFields, friendshipFields, socialEvidenceFields, blockFields)
    }

    /**
     * No null checks wrap the fragment writes here, unlike the conditional adapters, so each
     * fragment adapter receives whatever the Sender holds.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Sender) {
        writer.name("__typename")
        Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
        IdentityAdapter.toJson(writer, customScalarAdapters, value.playerFields)
        PresenceAdapter.toJson(writer, customScalarAdapters, value.presenceFields)
        FriendshipFieldsAdapter.toJson(writer, customScalarAdapters, value.friendshipFields)
        // SocialEvidenceFieldsAdapter is written through writeFields while the other four use
        // toJson, so renaming either method means updating this call.
        SocialEvidenceFieldsAdapter.writeFields(writer, customScalarAdapters, value.socialEvidenceFields)
        BlockFieldsAdapter.toJson(writer, customScalarAdapters, value.blockFields)
    }
}
