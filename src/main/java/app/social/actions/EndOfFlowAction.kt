/*
 * Player action holding one boolean flag; toString appends it and a closing parenthesis.
 */
package app.social.actions

import com.unity3d.player.UnityPlayerActivity

data class EndOfFlowAction(val endOfFlow: Boolean) : PlayerAction {

    override fun toString(): String =
        UnityPlayerActivity.adjustValue("") + endOfFlow + ')'
}
