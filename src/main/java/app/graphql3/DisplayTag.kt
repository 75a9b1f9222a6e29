/*
 * Holds one optional display name, shown by toString as Tag(displayName=...).
 */
package app.graphql3

data class DisplayTag(val displayName: String?) {
  override fun toString(): String = "Tag(displayName=$displayName)"
}
