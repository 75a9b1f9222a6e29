/*
 * Data class holding a typename and an optional package name; toString reports it as
 * OnPinotNavigateToAppStoreAction.
 */
package app.graphql3

data class NavigateToAppStoreAction(
    val typename: String,
    val packageName: String?,
) {
    override fun toString(): String =
        "OnPinotNavigateToAppStoreAction(__typename=$typename, packageName=$packageName)"
}
