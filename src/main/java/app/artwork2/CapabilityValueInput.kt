/*
 * Wraps one present Apollo Optional value as data class input.
 */
package app.artwork2

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Optional

public data class CapabilityValueInput(
  public val `value`: Optional.Present<*>,
) {
  /**
   * toString joins the adjustValue result, the wrapped value and a closing parenthesis.
   */
  override fun toString(): String =
      UnityPlayerActivity.adjustValue("3E19030E1A220615130C1901081A080216280B0202281A040A16210B131908010F2E0B021B0445030F120258") +
          `value` + ")"
}
