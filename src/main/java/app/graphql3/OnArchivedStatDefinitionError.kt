/*
 * Records only the type name of a stat-definition error result.
 */
package app.graphql3

data class OnArchivedStatDefinitionError(val typename: String) {
    override fun toString(): String = "OnNGPStat_ArchivedStatDefinitionError(__typename=$typename)"
}
