package app.artwork2

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Optional

/**
 * Only the label prefix is decoded; value and the closing parenthesis are appended unchanged.
 */
data class PresentValueInput(val value: Optional.Present<*>) {
  // The label is stored encoded and decoded at runtime.
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("3E19030E1A260608171D23090A3C041610171D0422111A08080B01271E1D141A491704150B330C110F030E091B1A19081253") + value + ")"
}
