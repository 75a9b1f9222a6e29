package app.graphql3

/**
 * A stat's aggregated value, as the backend answers for one stat definition.
 */
data class AggregatedStat2(
  val statDefinitionName: String,
  val aggregatedStatValue: Int,
)
