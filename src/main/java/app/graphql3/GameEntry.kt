package app.graphql3

import g5.t_2

/** A list section's entities: their typename and their entity connection. */
data class GameEntry(
    val getValue: String,
    val entries: EntityConnection,
) : t_2 {
    /** The entity connection, under the name that the list sections read. */
    val entryDetails: EntityConnection get() = entries
}
