/*
 * Pairs a GraphQL __typename with a non-null DirectDownloadEntry snapshot, and toString prints
 * both fields.
 */
package app.graphql

import app.graphql3.DirectDownloadEntry

data class CurrentSnapshotResult(val __typename: String, val snapshot: DirectDownloadEntry) {
    override fun toString(): String = "CurrentSnapshot(__typename=" + __typename + ", snapshot=" + snapshot + ")"
}
