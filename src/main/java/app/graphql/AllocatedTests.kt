package app.graphql

import g5.RequestTypes

/**
 * The list itself may be null, which differs from an empty list.
 */
data class AllocatedTests (
  val allocateSyntheticTests: List<TestCell>?
) : RequestTypes.Data2 {
  override fun toString(): String {
    return StringBuilder("Data(allocateSyntheticTests=").append(allocateSyntheticTests).append(')').toString()
  }
}
