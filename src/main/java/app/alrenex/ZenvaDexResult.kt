/*
 * Abstract base holding the SyncStatus and optional error message shared by the Delete, List,
 * Read, Resolve and Write results.
 */
package app.alrenex

abstract class ZenvaDexResult(@JvmField val status: SyncStatus, @JvmField val errorMessage: String?)
