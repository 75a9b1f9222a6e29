/*
 * Holds Android parameters that may be present or absent; toString prints a fixed label.
 */
package app.artwork2

import com.apollographql.apollo3.api.Optional

data class SdkConfigParams(val androidParams: Optional<*>) {
  override fun toString(): String = "NGPSdkConfigParams(androidParams=$androidParams)"
}
