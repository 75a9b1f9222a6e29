/*
 * Pairs a GraphQL __typename with an AggregatedStatOutcome, and toString labels it
 * NgpStat_aggregatedStatValue.
 */
package app.graphql

import app.graphql3.AggregatedStatOutcome

data class NgpStatAggregatedStatValue(
  val __typename: String,
  val aggregatedStatOutcome: AggregatedStatOutcome
) {
  override fun toString(): String {
    return "NgpStat_aggregatedStatValue(__typename=$__typename, aggregatedStatOutcome=$aggregatedStatOutcome)"
  }
}
