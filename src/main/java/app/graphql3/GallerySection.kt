/*
 * Fragment result wrapping one optional Section under its own printed label.
 */
package app.graphql3

import com.apollographql.apollo3.api.Fragment

data class GallerySection(val entities: app.graphql3.Section?) : Fragment.Data {
  override fun toString(): String = "PinotGallerySection(entities=$entities)"
}
