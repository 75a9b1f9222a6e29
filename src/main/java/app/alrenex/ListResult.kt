/*
 * Holds the listed slot ids together with the sync status and an optional error message.
 */
package app.alrenex

class ListResult(
    @JvmField val slotIds: List<String>,
    status: SyncStatus,
    errorMessage: String? = null
) :
    ZenvaDexResult(status, errorMessage)
