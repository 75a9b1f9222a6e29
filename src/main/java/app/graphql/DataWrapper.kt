package app.graphql

import com.unity3d.player.UnityPlayerActivity

/**
 * data may be null; toString then prints null before the closing parenthesis.
 */
data class DataWrapper(val data: NgpCurrentPlayer2?) : g5.a0_2.a_2 {
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("2A111900460F0015311B021F04001537091317151F5C") + data + ")"
}
