/*
 * Holds an optional key and URL as JVM fields and implements g5.t_2.
 */
package app.graphql3

public data class BasicImage(
  @JvmField val key: String?,
  @JvmField val url: String?,
) : g5.t_2
