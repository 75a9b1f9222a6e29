/*
 * Wraps a present CapabilitiesButtonInput as its base; toString prints a fixed label.
 */
package app.artwork2

import com.apollographql.apollo3.api.Optional

data class HawkinsButtonInput(val base: Optional.Present<CapabilitiesButtonInput>) {
  override fun toString(): String =
    "PinotCapabilitiesHawkinsButtonInput(base=$base)"
}
