/*
 * Holds an entity's type name and id, plus game details, which may be null.
 */
package app.graphql3

data class UnifiedEntity4(
    val typename: String,
    val unifiedEntityId: String,
    val onGame: OnGame2?
) {
    override fun toString(): String =
        "UnifiedEntity(__typename=$typename, unifiedEntityId=$unifiedEntityId, onGame=$onGame)"
}
