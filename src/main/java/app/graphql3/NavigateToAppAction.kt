/*
 * Carries the id of an app-navigation action, and toString uses a longer label than the class
 * name.
 */
package app.graphql3

data class NavigateToAppAction(
  val id: String
) {
  override fun toString(): String = "OnPinotNavigateToNetflixAppAction(id=" + id + ")"
}
