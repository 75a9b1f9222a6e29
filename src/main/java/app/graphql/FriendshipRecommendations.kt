/*
 * Pairs a non-null id with its list of friendship recommendations. Both fields drive equality and
 * hashing, and toString wraps them in fixed text.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class FriendshipRecommendations(
    val id: String,
    val friendshipRecommendations: List<FriendshipRecommendation>
)
{
    /**
     * The text around the two values comes from two fixed strings passed through
     * UnityPlayerActivity.adjustValue, and the list is printed with its own toString.
     */
    override fun toString(): String =
                    UnityPlayerActivity.adjustValue("211E23263E221217000B1E193102001E00004619095C") +
                    "$id" +
                    UnityPlayerActivity.adjustValue("42500B13070409010106191D330B0208081F0B1E09001A08080B0153") +
                    "$friendshipRecommendations)"

    /**
     * Combines the fields in declaration order, so with id hash 2 and list hash 5 the result is 31
     * * 2 + 5 = 67.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + friendshipRecommendations.hashCode()
        return result
    }

    /**
     * The list comparison is element by element and order-sensitive, so the same recommendations
     * in another order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendshipRecommendations) return false
        if (id != other.id) return false
        if (friendshipRecommendations != other.friendshipRecommendations) return false
        return true
    }
}
