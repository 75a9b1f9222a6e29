package app.graphql

/**
 * A player lookup error: the __typename, the player id and its localized description.
 */
data class NamedFieldsWrapper(
    val first: String,
    val second: String,
    val extra: LocalizedDescriptionValue?
)
