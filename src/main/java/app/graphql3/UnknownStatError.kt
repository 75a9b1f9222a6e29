/*
 * Keeps only a __typename, which toString prints under the fixed label
 * OnNGPStat_UnknownStatDefinitionError.
 */
package app.graphql3

data class UnknownStatError(
  val __typename: String,
) {
  override fun toString(): String = "OnNGPStat_UnknownStatDefinitionError(__typename=$__typename)"
}
