/*
 * Immutable pair of a type name and a PinotButton; toString labels it "Button(...)".
 */
package app.graphql3

public data class Button2(
  public val typename: String,
  public val pinotButton: PinotButton
) {
  public override fun toString(): String = "Button(__typename=$typename, pinotButton=$pinotButton)"
}
