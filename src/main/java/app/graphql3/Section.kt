package app.graphql3

import g5.t_2

/** A gallery section's entities: their typename and their entity connection. */
data class Section(
    val typename: String,
    val section: EntityConnection,
) : t_2
