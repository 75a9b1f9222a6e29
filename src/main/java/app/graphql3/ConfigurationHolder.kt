/*
 * Holds a type name, an optional Sections connection and a PinotSectionSummary, and implements
 * t_2. Equality and hash cover all three values, and the text form places them between labels
 * returned by UnityPlayerActivity.adjustValue, ending with a parenthesis.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.t_2

class ConfigurationHolder(
  val typeName: String,
  val connection: Sections?,
  val featureConfig: PinotSectionSummary,
) : t_2 {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConfigurationHolder) return false
    if (typeName != other.typeName) return false
    if (connection != other.connection) return false
    if (featureConfig != other.featureConfig) return false
    return true
  }

  /**
   * The three hashes are folded with multiplier 31, and a null connection adds 0. For example,
   * hashes 1, null and 2 give (1*31+0)*31+2 = 963. Int overflow wraps silently.
   */
  override fun hashCode(): Int {
    var result = typeName.hashCode()
    result = result * 31 + (connection?.hashCode() ?: 0)
    result = result * 31 + featureConfig.hashCode()
    return result
  }

  override fun toString(): String =
      StringBuilder(UnityPlayerActivity.adjustValue("3E19030E1A32020606071F032D07121335130915453E31151E15170011000453")).append(typeName).append(UnityPlayerActivity.adjustValue("42501E040D150E0A1C1D4D")).append(connection).append(UnityPlayerActivity.adjustValue("42501D08000E1336170D04040E002D0E16063E110A043D140A08131C0950")).append(featureConfig).append(')').toString()
}
