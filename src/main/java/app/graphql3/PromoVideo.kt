/*
 * Wraps one optional Video value.
 */
package app.graphql3

public data class PromoVideo(
  public val video: Video?,
)
