/*
 * Holds a stat name with its value and aggregate; the overridden toString prints
 * OnNGPStat_SubmitStatValueAsIntSuccess as the type name.
 */
package app.graphql3

data class OnNGPStatSubmitStatValueAsIntSuccess(
  val statDefinitionName: String,
  val statValue: Int,
  val aggregatedStatValue: Int,
) {
  override fun toString(): String =
    "OnNGPStat_SubmitStatValueAsIntSuccess(statDefinitionName=$statDefinitionName, statValue=$statValue, aggregatedStatValue=$aggregatedStatValue)"
}
