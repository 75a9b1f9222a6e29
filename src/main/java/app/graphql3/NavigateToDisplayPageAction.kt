/*
 * Holds the id of a page to navigate to; two actions are equal exactly when their ids are equal.
 */
package app.graphql3

class NavigateToDisplayPageAction(
  val id: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigateToDisplayPageAction) return false
    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int = id.hashCode()

  /**
   * The string form uses the label OnPinotNavigateToDisplayPageAction, not the class name.
   */
  override fun toString(): String = "OnPinotNavigateToDisplayPageAction(id=$id)"
}
