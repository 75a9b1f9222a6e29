/*
 * Pairs a required type name with an optional app-icon fragment, and its toString labels the
 * result "Node".
 */
package app.graphql3

public data class PinotAppIconNode(
  public val __typename: String,
  public val pinotAppIconEntityTreatmentFragment: PinotAppIconEntityTreatmentFragment?,
) {
  override fun toString(): String =
      "Node(__typename=" + __typename + ", pinotAppIconEntityTreatmentFragment=" +
          pinotAppIconEntityTreatmentFragment + ")"
}
