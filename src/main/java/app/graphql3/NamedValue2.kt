package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.t_2

data class NamedValue2(
    val profileId: String,
    val handle: PublicIdentity?
) : t_2 {
    /**
     * The labels come from adjustValue at run time, and profileId and handle are placed between them.
     */
    override fun toString(): String =
        UnityPlayerActivity.adjustValue("3E050F0D07023216171C58040553") + profileId +
            UnityPlayerActivity.adjustValue("42501D140C0D0E063B0A15031507151E58") + handle + ')'
}
