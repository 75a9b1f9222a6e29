/*
 * Converts OnNGPCurrentPlayer to and from its id and friendships fields. Each friendship is
 * handled by CreatedAtPlayerAdapter2, wrapped through b_2.c and b_2.a. toJson writes both names in
 * the same order as RESPONSE_KEYS.
 */
package app.graphql.adapters

import app.graphql.Friendship
import app.graphql.OnNGPCurrentPlayer
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object FriendshipsAdapter : a_2<OnNGPCurrentPlayer> {
    private val RESPONSE_KEYS = listOf(
        "id",
        "friendships"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): OnNGPCurrentPlayer {
        var id: String? = null
        var friendships: List<Friendship>? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> friendships = b_2.a(b_2.c(CreatedAtPlayerAdapter2, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are mandatory: if either key was missing from the stream, the !! on it
        // throws NullPointerException before any object is built.
        return OnNGPCurrentPlayer(
            id = id!!,
            friendships = friendships!!
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: OnNGPCurrentPlayer) {
        writer.name("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.name("friendships")
        b_2.a(b_2.c(CreatedAtPlayerAdapter2, false)).toJson(writer, customScalarAdapters, value.friendships)
    }
}
