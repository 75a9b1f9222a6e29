/*
 * Wraps a nullable list of entitlement flags, so a missing list stays distinct from an empty one.
 */
package app.graphql

data class NgpFeatureEntitlements(
  val entitlements: List<OptionalFlag>?,
)
