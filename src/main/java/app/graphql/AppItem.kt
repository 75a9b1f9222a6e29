/*
 * Holds an optional artwork type and title, printed under the name App.
 */
package app.graphql

import app.artwork2.ArtworkType

data class AppItem(
    val type: ArtworkType?,
    val title: String?,
) {
    override fun toString(): String = "App(type=$type, title=$title)"
}
