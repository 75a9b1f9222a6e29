/*
 * Sends one slot mutation carrying slotId and the optional data, then maps the returned union to a
 * SaveResult. execute drives the call through the user agent's GraphQL repository, and toResult
 * selects success, conflict, not-found or error by the union's name. Any exception from the call
 * is logged and turned into an error result through errorResult, so each path ends in a SaveResult
 * stamped with reqUuid.
 */
package zenvadex

import app.alrenex.SyncStatus
import app.alrenex.client.ZenvaDexClient
import app.alrenex.client.ZenvaDexClientImpl
import app.alrenex.errors.ZenvaDexErrors
import app.graphql.ProgressDeleteSlotMutation
import app.graphql.NgpAccessCheckResult as SaveSlotResult
import app.artwork2.SlotNotFoundErrorHolder as ProgressSlotNotFound
import com.netflix.mediaclient.service.user.UserAgent
import com.unity3d.player.UnityPlayerActivity

class ZenvaDexFetcher(
    val slotId: String,
    val data: String?,
    val reqUuid: String,
    val userAgent: UserAgent,
    val requestId: String,
    val zenvaDexCl: ZenvaDexClient,
) {
    // Maps the result union to a SaveResult by its GraphQL typename.
    fun toResult(result: SaveSlotResult?): SaveResult {
        // A null union, for example when deleteSlot is absent from the response, is reported as
        // UNKNOWN_ERROR with no message.
        if (result == null) {
            return errorResult(SyncStatus.UNKNOWN_ERROR, null)
        }
        // The success, conflict and error names are those that the adapter selects each branch on.
        return when (result.name) {
            // On success the slot id is slotClientId when the server sends one and the requested
            // slotId otherwise. lastSnapshotId becomes the revision, and data and lastModified
            // stay null.
            UnityPlayerActivity.adjustValue("20373D311C0E0017171D0332250B0D0211173D1C02153D140406171D03") -> SaveResult(
                SyncStatus.SUCCESS,
                result.access?.slotClientId ?: slotId,
                result.access?.lastSnapshotId,
                null,
                null,
                reqUuid,
                null,
            )
            // A conflict is not an error result. It carries the current snapshot's typename,
            // base64 payload and value, and each of these is null if any link in the chain is
            // missing.
            UnityPlayerActivity.adjustValue("20373D311C0E0017171D033232020E13261D001601080D152217000102") -> SaveResult(
                SyncStatus.CONFLICT,
                slotId,
                result.sessionInfo?.currentSnapshot?.snapshot?.typename,
                result.sessionInfo?.currentSnapshot?.snapshot?.directDownload?.base64Data,
                null,
                reqUuid,
                result.sessionInfo?.currentSnapshot?.snapshot?.value?.toString(),
            )
            ProgressSlotNotFound.type.name -> errorResult(SyncStatus.NOT_FOUND, null)
            // The server's error description, possibly null, becomes the message.
            UnityPlayerActivity.adjustValue("20373D311C0E0017171D0332370F0D0E01131A19020F2B13150A00") ->
                errorResult(SyncStatus.SERVER_ERROR, result.error?.description)
            else -> errorResult(SyncStatus.UNKNOWN_ERROR, null)
        }
    }

    fun errorResult(status: SyncStatus, message: String?): SaveResult {
        return ZenvaDexErrors.buildResult(slotId, reqUuid, status, null, message)
    }

    suspend fun execute(): SaveResult {
        return try {
            // The mutation is built inside try, so a failure while constructing it is also turned
            // into an error result.
            val mutation = ProgressDeleteSlotMutation(slotId, data)
            val response = userAgent.graphQLRepository.mutate(mutation, null, requestId, false, reqUuid)
            toResult(response.data?.deleteSlot)
        } catch (e: Exception) {
            val status = ZenvaDexErrors.statusFor(e)
            // The cast requires zenvaDexCl to be a ZenvaDexClientImpl; otherwise a
            // ClassCastException is thrown out of this catch block.
            ZenvaDexErrors.logError(e.message, status, (zenvaDexCl as ZenvaDexClientImpl).logContext, e)
            errorResult(status, e.message)
        }
    }
}
