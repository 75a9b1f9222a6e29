/*
 * Holds an optional track id and feature; toString prints both under the name LoggingData.
 */
package app.graphql3

data class LoggingData2(
  val trackId: Int?,
  val feature: String?,
) {
  override fun toString(): String = "LoggingData(trackId=$trackId, feature=$feature)"
}
