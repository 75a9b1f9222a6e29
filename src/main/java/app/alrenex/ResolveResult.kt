/*
 * Conflict-resolution outcome holding only the sync status and an optional error message.
 */
package app.alrenex

class ResolveResult(status: SyncStatus, errorMessage: String? = null) :
    ZenvaDexResult(status, errorMessage)
