/*
 * Holds an untyped, nullable sunset date and an optional flag for showing a sunset warning;
 * equality and hashing use both fields.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

class SunsetNotice(
  val ngpSunsetDate: Any?,
  val ngpDisplaySunsetWarning: kotlin.Boolean?
) {
  override fun toString(): String =
      StringBuilder(UnityPlayerActivity.adjustValue("20171D260F0C02360700030815460F0015211B1E1E041A2506111753")).append(ngpSunsetDate).append(UnityPlayerActivity.adjustValue("425003061E250E1602021114321B0F14000639111F0F070F0058")).append(ngpDisplaySunsetWarning)
          .append(')').toString()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SunsetNotice) return false
    return ngpSunsetDate == other.ngpSunsetDate && ngpDisplaySunsetWarning == other.ngpDisplaySunsetWarning
  }

  override fun hashCode(): Int {
    // ngpSunsetDate is Any?, so its equality and hash come from whatever runtime type it holds; a
    // null date or flag adds 0.
    var result = ngpSunsetDate?.hashCode() ?: 0
    result = result * 31 + (ngpDisplaySunsetWarning?.hashCode() ?: 0)
    return result
  }
}
