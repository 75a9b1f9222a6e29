/*
 * Uploads one base64 save payload to a slot as a GraphQL mutation and turns the outcome into a
 * SaveResult. fetch computes a CRC32 checksum of the payload, sends the mutation with the profile
 * guid and request id, and hands the saveSlot field to parseResponse, which picks a status by the
 * result's __typename. An exception anywhere in that path is classified, reported with the
 * client's session id and turned into an error result, so fetch returns a SaveResult instead of
 * throwing.
 */
package zenvadex

import app.artwork2.DataTooLargeErrorHolder
import app.artwork2.ErrorResultType
import app.artwork2.SaveSlotSuccessHolder
import app.artwork2.SlotConflictErrorHolder
import app.artwork2.SlotLimitErrorHolder
import app.artwork2.SlotNotFoundErrorHolder
import app.alrenex.SyncStatus
import app.graphql.NgpProgressSaveSlot
import app.graphql.ProgressSaveSlotData
import app.graphql.SessionMutation
import alrenex.ZenvaDexDefaults
import app.alrenex.client.ZenvaDexClient
import app.alrenex.client.ZenvaDexClientImpl as ZenvaDexClient2
import com.netflix.mediaclient.service.user.UserAgent
import com.apollographql.apollo3.api.ApolloResponse as GraphQLResponse

class ZenvaDexFetcher2(
    val slotId: String,
    val titleId: String?,
    val base64String: String,
    val requestUuid: String,
    val userAgent: UserAgent,
    val profileGuid: String,
    val zenvaDexCl: ZenvaDexClient
) {
    /**
     * Builds a non-success SaveResult through the shared helper with this instance's slot and
     * request ids and no metadata; parseResponse uses it for every outcome except success and
     * conflict, and fetch uses it for exceptions.
     */
    fun buildResult(statusCode: SyncStatus, errorMessage: String?): SaveResult =
        ZenvaDexDefaults.helper.buildErrorRecord(
            slotId = slotId,
            requestId = requestUuid,
            status = statusCode,
            metadata = null,
            errorMessage = errorMessage
        )

    fun parseResponse(result: NgpProgressSaveSlot?): SaveResult {
        // A missing saveSlot, which includes a response whose data is null, maps to ERROR with no
        // message.
        if (result == null) return buildResult(SyncStatus.ERROR, null)
        val typename = result.__typename
        if (typename == SaveSlotSuccessHolder.type.name) {
            // Every link in these chains is nullable, so an incomplete success payload still gives
            // SUCCESS, only with a null revision.
            val createdAt = result.saveSlotSuccess?.slot?.currentSnapshot?.snapshotLite?.createTimestamp
            val snapshotId = result.saveSlotSuccess?.slot?.currentSnapshot?.snapshotLite?.id
            // The data field carries the uploaded base64 payload, and lastModified carries the
            // creation timestamp as text, which is "null" when absent.
            return SaveResult(
                status = SyncStatus.SUCCESS,
                slotId = slotId,
                revision = snapshotId,
                data = base64String,
                errorMessage = null,
                reqUuid = requestUuid,
                lastModified = createdAt.toString()
            )
        }
        // On conflict, the server's snapshot is returned instead: its base64 data as data, its
        // typename as revision.
        if (typename == SlotConflictErrorHolder.type.name) {
            val snap2 = result.slotConflictError?.snapshot?.snapshot
            val snap3 = snap2?.directDownload?.base64Data
            val msg2 = snap2?.value?.toString()
            return SaveResult(
                status = SyncStatus.CONFLICT,
                slotId = slotId,
                revision = snap2?.typename,
                data = snap3,
                errorMessage = null,
                reqUuid = requestUuid,
                lastModified = msg2
            )
        }
        // Each remaining typename maps to its own status; only the validation error carries a
        // message, taken from its description, and an unrecognised typename falls back to ERROR.
        val statusPair: Pair<SyncStatus, String?> = when {
            typename == SlotLimitErrorHolder.type.name -> {
                Pair(SyncStatus.SLOT_LIMIT_EXCEEDED, null)
            }

            typename == DataTooLargeErrorHolder.type.name -> {
                Pair(SyncStatus.DATA_TOO_LARGE, null)
            }

            typename == SlotNotFoundErrorHolder.type.name -> {
                Pair(SyncStatus.SLOT_NOT_FOUND, null)
            }

            typename == ErrorResultType.type.name -> {
                val desc = result.validationError?.description
                Pair(SyncStatus.VALIDATION_ERROR, desc)
            }

            else -> {
                Pair(SyncStatus.ERROR, null)
            }
        }
        val (status, msg) = statusPair
        return buildResult(status, msg)
    }

    suspend fun fetch(): SaveResult {
        return try {
            // The checksum is computed from the same base64 string that goes into the mutation, so
            // both describe one payload.
            val checksum = ZenvaDexDefaults.helper.crc32Checksum(base64String)
            val query = SessionMutation(
                slotId = slotId,
                titleId = titleId,
                base64Data = base64String,
                checksum = checksum
            )
            val repo = userAgent.getGraphQLRepository()
            val response = repo.mutate(query, null, profileGuid, false, requestUuid)
            // A failed cast here throws ClassCastException, which the catch below turns into an
            // error result like any other exception.
            val res = (response as GraphQLResponse<*>).data
            parseResponse((res as ProgressSaveSlotData?)?.saveSlot)
        } catch (e: Exception) {
            val status = ZenvaDexDefaults.helper.classifyError(e)
            // sessionId is read through the ZenvaDexClientImpl type, so zenvaDexCl has to be that
            // implementation for this line.
            val cid = (zenvaDexCl as ZenvaDexClient2).sessionId()
            ZenvaDexDefaults.helper.reportError(e.message, status, cid, e)
            buildResult(status, e.message)
        }
    }
}
