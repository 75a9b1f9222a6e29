/*
 * Player action wrapping a SocialPlayer; its toString appends the profile and a closing
 * parenthesis.
 */
package app.social.actions

import app.model2.SocialPlayer
import com.unity3d.player.UnityPlayerActivity

data class ProfileAction2(val profile: SocialPlayer) : PlayerAction {

    override fun toString(): String =
        UnityPlayerActivity.adjustValue("") + profile + ')'
}
