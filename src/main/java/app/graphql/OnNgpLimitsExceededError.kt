/*
 * Error result with an optional ErrorCode reason and an optional LocalizedString, both printed by
 * toString.
 */
package app.graphql

import app.artwork2.ErrorCode

data class OnNgpLimitsExceededError (val reason : ErrorCode?,
                                     val localizedString : LocalizedString?
) {
  override fun toString(): String =
    "OnNGPLimitsExceededError(reason=${reason}, localizedString=${localizedString})"
}
