/*
 * Builds a PlayerData from one object that is read six times. A first pass picks up __typename,
 * and then the reader is rewound before each of five fragment adapters, each of which parses the
 * whole object for its own fields. No type condition is checked, so every fragment is read
 * whatever the typename. toJson writes __typename and then lets the five adapters write into the
 * same object in the same order used for reading.
 */
package app.graphql.adapters

import app.graphql.PlayerData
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
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object GameFragmentsAdapter : a_2<PlayerData> {
    private val RESPONSE_KEYS = listOf(
        "__typename"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): PlayerData {
        var typename: String? = null
        var playerFields: TreatmentTarget? = null
        var presenceFields: PresenceFields? = null
        var friendshipFields: FriendshipFields? = null
        var socialEvidenceFields: SocialEvidenceFields? = null
        var blockFields: BlockFields? = null
        while (true) {
            // This pass matches only __typename and stops at the first unmatched result, leaving
            // the other fields to the fragment passes.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename fails with IllegalStateException before any fragment is parsed.
        check(typename != null) {
            "__typename was not found"
        }

        // each fragment reads the object again from its beginning
        reader.rewind()
        // Dropping any of the rewind calls below would start the next adapter wherever the
        // previous one left the reader, not at the object's start.
        playerFields = IdentityAdapter.fromJson(reader, customScalarAdapters)
        reader.rewind()
        presenceFields = PresenceAdapter.fromJson(reader, customScalarAdapters)
        reader.rewind()
        friendshipFields = FriendshipFieldsAdapter.fromJson(reader, customScalarAdapters)
        reader.rewind()
        socialEvidenceFields = SocialEvidenceFieldsAdapter.fromJson(reader, customScalarAdapters)
        reader.rewind()
        blockFields = BlockFieldsAdapter.fromJson(reader, customScalarAdapters)

        return PlayerData(
            __typename = typename,
            playerFields = playerFields,
            presenceFields = presenceFields,
            friendshipFields = friendshipFields,
            socialEvidenceFields = socialEvidenceFields,
            blockFields = blockFields
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: PlayerData) {
        writer.name("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        IdentityAdapter.toJson(writer, customScalarAdapters, value.playerFields)
        PresenceAdapter.toJson(writer, customScalarAdapters, value.presenceFields)
        FriendshipFieldsAdapter.toJson(writer, customScalarAdapters, value.friendshipFields)
        SocialEvidenceFieldsAdapter.toJson(writer, customScalarAdapters, value.socialEvidenceFields)
        BlockFieldsAdapter.toJson(writer, customScalarAdapters, value.blockFields)
    }
}
