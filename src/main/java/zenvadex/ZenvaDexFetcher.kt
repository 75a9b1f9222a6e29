package zenvadex

import app.alrenex.SyncStatus
import app.alrenex.client.ZenvaDexClient
import app.alrenex.client.ZenvaDexClientImpl
import app.alrenex.errors.ZenvaDexErrors
import app.graphql.ProgressDeleteSlotMutation
import app.graphql.SaveSlotResult
import app.artwork2.DeleteSlotSuccessHolder as ProgressSlotSaved
import app.artwork2.ErrorResultType as ProgressError
import app.artwork2.SlotConflictErrorHolder as ProgressSlotConflict
import app.artwork2.SlotNotFoundErrorHolder as ProgressSlotNotFound
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Runs one ProgressDeleteSlotMutation for slotId with data, and turns each outcome, including
 * exceptions thrown by the request, into a SaveResult tagged with reqUuid.
 */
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
        if (result == null) {
            // A missing result, such as a response with no data, is reported as UNKNOWN_ERROR
            // rather than thrown.
            return errorResult(SyncStatus.UNKNOWN_ERROR, null)
        }
        return when (result.typename) {
            // The server's slotId is preferred, with the requested slotId used when onSuccess or
            // its slotId is null. Data is not echoed back on success.
            ProgressSlotSaved.type.name -> SaveResult(
                SyncStatus.SUCCESS,
                result.onSuccess?.slotId ?: slotId,
                result.onSuccess?.revision,
                null,
                null,
                reqUuid,
                null,
            )
            // The server's current revision, data and lastModified are returned so the caller can
            // reconcile; any of them may be null.
            ProgressSlotConflict.type.name -> SaveResult(
                SyncStatus.CONFLICT,
                slotId,
                result.onConflict?.currentSlot?.slotDetails?.revision,
                result.onConflict?.currentSlot?.slotDetails?.content?.data,
                null,
                reqUuid,
                result.onConflict?.currentSlot?.slotDetails?.lastModified?.toString(),
            )
            ProgressSlotNotFound.type.name -> errorResult(SyncStatus.NOT_FOUND, null)
            // Only this branch passes the server's message along; unrecognised typenames fall to
            // UNKNOWN_ERROR.
            ProgressError.type.name -> errorResult(SyncStatus.SERVER_ERROR, result.onError?.message)
            else -> errorResult(SyncStatus.UNKNOWN_ERROR, null)
        }
    }

    fun errorResult(status: SyncStatus, message: String?): SaveResult {
        return ZenvaDexErrors.buildResult(slotId, reqUuid, status, null, message)
    }

    suspend fun execute(): SaveResult {
        return try {
            val mutation = ProgressDeleteSlotMutation(slotId, data)
            val response = userAgent.graphQLRepository.mutate(mutation, null, requestId, false, reqUuid)
            toResult(response.data?.result)
        } catch (e: Exception) {
            // Callers receive a logged error result instead of the exception.
            val status = ZenvaDexErrors.statusFor(e)
            ZenvaDexErrors.logError(e.message, status, (zenvaDexCl as ZenvaDexClientImpl).logContext, e)
            errorResult(status, e.message)
        }
    }
}
