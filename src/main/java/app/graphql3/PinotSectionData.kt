/*
 * Holds one section's data: identifiers, an optional version, logging and display text, and one
 * nullable property per section kind, namely zero-item, single-item, carousel, gallery and list.
 */
package app.graphql3

public data class PinotSectionData(
  public val __typename: kotlin.String,
  public val id: kotlin.String,
  public val sectionId: kotlin.String,
  public val version: kotlin.String?,
  public val loggingData: LoggingData?,
  public val displayString: kotlin.String?,
  public val sectionTreatment: SectionTreatment2?,
  public val pinotZeroItemsSection: PinotZeroItemsSection?,
  public val pinotSingleItemSection: PinotSingleItemSection?,
  public val pinotCarouselSection: PinotCarouselSection?,
  public val pinotGallerySection: GallerySection?,
  public val pinotListSection: PinotListSection?,
) : g5.t_2
