/*
 * Internal pair of a GraphQL __typename and TreatmentTarget player fields, using the default
 * data-class toString.
 */
package app.graphql

import app.graphql3.TreatmentTarget

internal data class Player(
    val __typename: String,
    val playerFields: TreatmentTarget
)
