/*
 * Immutable holder of a required id plus an optional avatar and badge, compared and hashed by all
 * three. Equality of the nested values relies on their own equals.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

class ProfileCard(
    val id: String,
    val avatar: NavigateToAppStoreAction?,
    val badge: PinotNavigateToHostAppAction?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileCard) return false

        if (id != other.id) return false
        if (avatar != other.avatar) return false
        if (badge != other.badge) return false

        return true
    }

    /**
     * Because id is non-null, it seeds the hash directly. Each null nested value adds 0 after the
     * multiply by 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (badge?.hashCode() ?: 0)
        return result
    }

    /**
     * Joins adjustValue text segments with the three fields and closes with a parenthesis.
     */
    override fun toString(): String =
        UnityPlayerActivity.adjustValue("211E3D130B12144D2D310414110B0F06081753") + id +
            UnityPlayerActivity.adjustValue("4250020F3E08090A0620111B08090013002601311D113D150817172F131908010F5A") +
            avatar +
            UnityPlayerActivity.adjustValue("4250020F3E08090A0620111B080900130026013E0815080D0E1D331E002C021A08080B4F") +
            badge + ")"
}
