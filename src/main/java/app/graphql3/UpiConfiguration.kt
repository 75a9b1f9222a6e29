/*
 * Holds an optional handle configuration, and toString labels it OnUPIConfiguration.
 */
package app.graphql3

data class UpiConfiguration (
  val handleConfiguration: HandleConfiguration2?
) {
  override fun toString(): String = "OnUPIConfiguration(handleConfiguration=$handleConfiguration)"
}
