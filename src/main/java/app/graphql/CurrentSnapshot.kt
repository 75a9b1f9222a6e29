package app.graphql

import app.graphql3.SnapshotLite

/**
 * The current snapshot of a save slot: its __typename, and its id with the time it was saved.
 */
data class CurrentSnapshot(
    val __typename: String,
    val snapshotLite: SnapshotLite
)
