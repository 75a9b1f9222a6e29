/*
 * Maps FriendshipReceivedInvitations to and from two response fields: an id, and a list whose
 * elements go through SenderTimestampAdapter. Reading collects both fields in a selectName loop
 * and then requires each one to be present. Writing emits the two names and values in the same
 * order.
 */
package app.graphql.adapters

import app.graphql.FriendshipReceivedInvitations
import app.graphql.ReceivedInvitation
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object FriendshipInvitationsAdapter : a_2<FriendshipReceivedInvitations> {
    private val responseNames = listOf(UnityPlayerActivity.adjustValue("0714"), "friendshipReceivedInvitations")

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): FriendshipReceivedInvitations {
        var id: String? = null
        var receivedInvitations: List<ReceivedInvitation>? = null
        // Position 0 in responseNames fills id and position 1 fills receivedInvitations. Any other
        // selection ends the loop.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> receivedInvitations = b_2.a(b_2.d(SenderTimestampAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both !! checks throw NullPointerException when either field never appeared in the input.
        return FriendshipReceivedInvitations(
                id = id!!,
                receivedInvitations = receivedInvitations!!
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: FriendshipReceivedInvitations) {
        writer.name(UnityPlayerActivity.adjustValue("0714"))
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.name(UnityPlayerActivity.adjustValue("080204040005140D1B1E2208020B08110016271E1B081A00130C1D0003"))
        b_2.a(b_2.d(SenderTimestampAdapter)).toJson(writer, customScalarAdapters, value.receivedInvitations)
    }
}
