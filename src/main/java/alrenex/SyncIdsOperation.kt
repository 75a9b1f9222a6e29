/*
 * Builds the slot id list for a caller and sends it as a ListResult, calling syncSlot before and
 * after producing it. When offline, it sends getMissingIds with SUCCESS. When online, it prunes a
 * remote fetch against stale entries and merges the fetch with local slot names. Any exception
 * inside the try is classified and reported, and the caller is answered by reconcileAndSend.
 */
package alrenex

import com.netflix.mediaclient.Log
import app.alrenex.ListResult
import app.alrenex.SyncStatus
import zenvadex.SlotListFetcher

internal class SyncIdsOperation(
    private val getIdsOperation: GetIdsOperation
) {
    suspend operator fun invoke(): ListResult {
        Log.debug(
            "nf_zenvadex_OperationGetIds",
            "${getIdsOperation.callerGuid}, ${getIdsOperation.reqUuid}"
        )
        val defaults = ZenvaDexDefaults.helper
        // This call sits outside the try, so an exception from it is neither reported here nor
        // answered by reconcileAndSend.
        defaults.syncSlot(getIdsOperation.callerGuid, getIdsOperation.databaseManager)
        return try {
            val result = if (defaults.isOffline(getIdsOperation.applicationContext)) {
                val sendResponse = getIdsOperation.sendResponse(SyncStatus.SUCCESS, getIdsOperation.getMissingIds())
                defaults.syncSlot(getIdsOperation.callerGuid, getIdsOperation.databaseManager)
                sendResponse
            } else {
                val fetcher = SlotListFetcher(
                    getIdsOperation.userAgent,
                    getIdsOperation.reqUuid
                )
                val fetchResult = fetcher.fetchSlotList()
                getIdsOperation.pruneStaleRemoteEntries(fetchResult)
                // Remote ids come first, and distinct keeps the first occurrence, so for example
                // [a, b] plus [b, c] gives [a, b, c].
                val distinct = (fetchResult.slots + getIdsOperation.databaseManager.listSlotNames(
                    getIdsOperation.callerGuid
                )).distinct()
                // The status sent is the fetch's own status rather than a fixed SUCCESS.
                val sendResponse2 = getIdsOperation.sendResponse(fetchResult.status, distinct)
                defaults.syncSlot(
                    getIdsOperation.callerGuid,
                    getIdsOperation.databaseManager
                )
                sendResponse2
            }
            result
        } catch (e: Exception) {
            val status = ZenvaDexDefaults.helper.classifyError(e)
            ZenvaDexDefaults.helper.reportError(e.message, status, getIdsOperation.zenvaDexCl.sessionId(), e)
            getIdsOperation.reconcileAndSend()
        }
    }
}
