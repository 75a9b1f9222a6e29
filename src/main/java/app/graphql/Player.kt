/*
 * Groups one player's data as the GraphQL __typename plus four field sets covering player,
 * presence, friendship and block details. All five fields are non-null, and toString, hashCode and
 * equals all use them in declared order.
 */
package app.graphql

import app.graphql3.BlockFields
import app.graphql3.FriendshipFields
import app.graphql3.PresenceFields
import app.graphql3.TreatmentTarget

data class Player(
    val __typename: String,
    val playerFields: TreatmentTarget,
    val presenceFields: PresenceFields,
    val friendshipFields: FriendshipFields,
    val blockFields: BlockFields

)
{
    override fun toString(): String =
        "Player(__typename=$__typename, " +
                "playerFields=$playerFields, " +
                "presenceFields=$presenceFields, " +
                "friendshipFields=$friendshipFields, " +
                "blockFields=$blockFields)"

    /**
     * Folds the fields in declaration order, so with hashes t, p, r, f and b the result is
     * (((t*31+p)*31+r)*31+f)*31+b, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + playerFields.hashCode()
        result = 31 * result + presenceFields.hashCode()
        result = 31 * result + friendshipFields.hashCode()
        result = 31 * result + blockFields.hashCode()
        return result
    }

    /**
     * Checks fields in the same order as hashCode and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Player) return false
        if (__typename != other.__typename) return false
        if (playerFields != other.playerFields) return false
        if (presenceFields != other.presenceFields) return false
        if (friendshipFields != other.friendshipFields) return false
        if (blockFields != other.blockFields) return false
        return true
    }
}
