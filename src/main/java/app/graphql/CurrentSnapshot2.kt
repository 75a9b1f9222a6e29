/*
 * Pairs a __typename with a DirectDownloadEntry snapshot; toString prints it under the label
 * CurrentSnapshot.
 */
package app.graphql

import app.graphql3.DirectDownloadEntry

data class CurrentSnapshot2(
    val __typename: String,
    val snapshot: DirectDownloadEntry
) {
    override fun toString(): String = "CurrentSnapshot(__typename=$__typename, snapshot=$snapshot)"
}
