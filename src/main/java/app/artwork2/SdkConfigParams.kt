package app.artwork2

import g5.c0_2

data class SdkConfigParams(val androidParams: c0_2<*>) {
  /**
   * Overrides the default so output shows the NGPSdkConfigParams label, not SdkConfigParams.
   */
  override fun toString(): String = "NGPSdkConfigParams(androidParams=$androidParams)"
}
