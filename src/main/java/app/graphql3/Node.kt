/*
 * Pairs a __typename string with optional PinotSectionData, using the data class's generated
 * toString.
 */
package app.graphql3

data class Node(
  val __typename: String,
  val pinotSectionData: PinotSectionData?
)
