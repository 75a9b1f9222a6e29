/*
 * Pairs a setting name with its Scope; toString prints a fixed prefixed label.
 */
package app.artwork2

data class PrivacyUpdateSettingInput(
  val setting: String,
  val scope: Scope,
) {
  override fun toString(): String =
    "NGPPlayerPrivacy_UpdatePrivacySettingInput(setting=$setting, scope=$scope)"
}
