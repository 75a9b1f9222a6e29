/*
 * Pairs a GraphQL __typename with an optional carousel section fragment.
 */
package app.graphql

import app.graphql3.PinotCarouselSection2

data class PinotSectionByCursor(
    val __typename: String,
    val pinotCarouselSectionFragment: PinotCarouselSection2?,
)
