/*
 * Fragment data holding a GraphQL type name plus optional artwork, a press target and a unified
 * entity.
 */
package app.graphql3

import com.apollographql.apollo3.api.Fragment

data class PinotAppIconEntityTreatmentFragment(
    val __typename: String,
    val contextualArtwork: ContextualArtwork?,
    val onPress: ProfileCard?,
    val unifiedEntity: UnifiedEntity4?
) : Fragment.Data
