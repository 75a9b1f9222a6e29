/*
 * Data class holding a section's type name, id, optional banner and headline texts; it implements
 * t_2 and prints under a fragment-style label.
 */
package app.graphql3

import g5.t_2

public data class MultiHeadlineSectionTreatment2(
  public val typename: String,
  public val id: String,
  public val banner: PayloadHolder?,
  public val headline: String?,
  public val subHeadline: String?
) : t_2 {
  public override fun toString(): String =
      "PinotMultiHeadlineSectionTreatmentFragment(__typename=$typename, id=$id, banner=$banner, headline=$headline, subHeadline=$subHeadline)"
}
