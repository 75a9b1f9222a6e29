/*
 * Holds an optional error description. Its toString hands a fixed prefix, the description and ')'
 * to ToStringHelper.appendAndClose.
 */
package app.graphql

import app.util.ToStringHelper

data class SelfPlayerBlockError(
  val description: String?
) {
  override fun toString(): String {
    return ToStringHelper.appendAndClose(StringBuilder("OnNGPPlayerPrivacy_SelfPlayerBlockError(description="), description, ')')
  }
}
