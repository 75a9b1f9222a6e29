/*
 * Mutation response data that holds an optional list of TestCell entries; toString prints the
 * list, or null.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class AllocatedTests (
  val allocateSyntheticTests: List<TestCell>?
) : Mutation.Data {
  override fun toString(): String {
    return StringBuilder("Data(allocateSyntheticTests=").append(allocateSyntheticTests).append(')').toString()
  }
}
