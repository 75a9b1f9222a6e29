package app.artwork2

import g5.c0_2

data class HawkinsButtonInput(val base: c0_2.c_2<CapabilitiesButtonInput>) {
  /**
   * Custom toString prints the PinotCapabilitiesHawkinsButtonInput label, not HawkinsButtonInput.
   */
  override fun toString(): String =
    "PinotCapabilitiesHawkinsButtonInput(base=$base)"
}
