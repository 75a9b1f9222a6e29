/*
 * Wraps one non-null id, which toString prints under the CurrentSnapshot label.
 */
package app.graphql

data class CurrentSnapshotId(val id: String) {
    override fun toString(): String = "CurrentSnapshot(id=$id)"
}
