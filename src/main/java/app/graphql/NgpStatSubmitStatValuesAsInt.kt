/*
 * Pairs a __typename with a StatOutcome, printed under the name NgpStat_submitStatValuesAsInt.
 */
package app.graphql

import app.graphql3.StatOutcome

data class NgpStatSubmitStatValuesAsInt(
  val __typename: String,
  val statOutcome: StatOutcome
) {
  override fun toString(): String {
    return "NgpStat_submitStatValuesAsInt(__typename=$__typename, statOutcome=$statOutcome)"
  }
}
