/*
 * Data class pairing a typename with a MovieOrShowEntity; toString labels it UnifiedEntity.
 */
package app.graphql3

data class UnifiedEntity3(
    val typename: String,
    val movieOrShowEntity: MovieOrShowEntity,
) {
    override fun toString(): String =
        "UnifiedEntity(__typename=$typename, movieOrShowEntity=$movieOrShowEntity)"
}
