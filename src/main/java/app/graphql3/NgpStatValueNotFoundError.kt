/*
 * Holds only a typename and prints it after a fixed label in toString.
 */
package app.graphql3

data class NgpStatValueNotFoundError(
    val __typename: String,
) {
    override fun toString(): String =
        StringBuilder("OnNGPStat_StatValueNotFoundError(__typename=").append(__typename).append(')').toString()
}
