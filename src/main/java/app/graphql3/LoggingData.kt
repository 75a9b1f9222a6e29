/*
 * Pairs an optional integer track id with an optional feature name.
 */
package app.graphql3

data class LoggingData(
    val trackId: Int?,
    val feature: String?
)
