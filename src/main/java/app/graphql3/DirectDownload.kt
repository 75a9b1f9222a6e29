/*
 * Holds one base64Data string as an immutable value with data-class equality and copy.
 */
package app.graphql3

data class DirectDownload(
  val base64Data: String,
)
