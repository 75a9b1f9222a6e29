package app.graphql3

/**
 * A section edge's node: its typename, with the carousel section's fields when the node is a
 * carousel section.
 */
data class OptionalNested(
    val typename: String,
    val pinotCarouselSectionFragment: PinotCarouselSection2?,
)
