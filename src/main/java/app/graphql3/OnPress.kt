package app.graphql3

/**
 * This hand-written toString gives the same layout as the data-class default.
 */
data class OnPress(val __typename: String, val anyAction: PageSection) {
  /** The action's kind: its typename, which the menu compares with the kinds it handles. */
  fun actionId(): String = __typename

  override fun toString(): String = "OnPress(__typename=$__typename, anyAction=$anyAction)"
}
