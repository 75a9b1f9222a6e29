/*
 * Holds one nullable impressionToken string with value equality: two instances are equal when
 * their tokens are equal, including when both are null.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

class ImpressionToken(
    val impressionToken: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImpressionToken) return false

        if (impressionToken != other.impressionToken) return false

        return true
    }

    /**
     * A null token hashes to 0, so equal objects share a hash even when both tokens are null.
     * toString places the token between an adjustValue prefix and a closing parenthesis.
     */
    override fun hashCode(): Int = impressionToken?.hashCode() ?: 0
    override fun toString(): String =
        UnityPlayerActivity.adjustValue("221F0A06070F0021131A11450803111500011D19020F3A0E0C001C53") +
            impressionToken + ")"
}
