/*
 * Wraps a present, possibly null list of action kinds; toString prints a fixed label.
 */
package app.artwork2

import com.apollographql.apollo3.api.Optional

data class CapabilitiesButtonInput(val canHandleActions: Optional.Present<List<ActionKind>?>) {
  override fun toString(): String =
    "PinotCapabilitiesButtonBaseInput(canHandleActions=$canHandleActions)"
}
