/*
 * Loads one save slot. load sends a GraphQL query built from slotId through the user agent's
 * repository, tagged with reqUuid, and toResult maps the returned union to a SaveResult. A thrown
 * exception and an error variant in the response both end in errorResult, so load reports failure
 * through its return value instead of rethrowing the caught exception.
 */
package zenvadex

import app.alrenex.SyncStatus
import app.alrenex.client.ZenvaDexClient
import app.alrenex.client.ZenvaDexClientImpl
import app.alrenex.errors.ZenvaDexErrors
import app.graphql.NgpAccessGrant as LoadSlotResult
import app.graphql.VendPlayerAuthorizationCodeQuery
import app.artwork2.SlotNotFoundErrorHolder as ProgressSlotNotFound
import com.netflix.mediaclient.service.user.UserAgent
import com.unity3d.player.UnityPlayerActivity

class SlotLoader(
    val slotId: String,
    val userAgent: UserAgent,
    val reqUuid: String,
    val zenvaDexCl: ZenvaDexClient,
) {
    // Maps the result union to a SaveResult by its GraphQL typename.
    fun toResult(result: LoadSlotResult?): SaveResult {
        // A null union, such as a response whose data block is absent, becomes UNKNOWN_ERROR with
        // no message.
        if (result == null) {
            return errorResult(SyncStatus.UNKNOWN_ERROR, null)
        }
        return when (result.typename) {
            // The reported slotId is always the requested one. Revision, data and lastModified may
            // each be null if the response omits them.
            // The slot and error names are those that the adapter selects each branch on.
            UnityPlayerActivity.adjustValue("20373D311C0E0017171D033232020E13") -> SaveResult(
                SyncStatus.SUCCESS,
                slotId,
                result.onNgpAccess?.value?.value?.typename,
                result.onNgpAccess?.value?.value?.directDownload?.base64Data,
                null,
                reqUuid,
                result.onNgpAccess?.value?.value?.value?.toString(),
            )
            // Not-found is matched against the holder's type name rather than a label string, and
            // carries no message.
            ProgressSlotNotFound.type.name -> errorResult(SyncStatus.NOT_FOUND, null)
            // This branch passes the description from onNgpAccessDeniedError as the message, which
            // stays null if that part is missing.
            UnityPlayerActivity.adjustValue("20373D311C0E0017171D0332370F0D0E01131A19020F2B13150A00") ->
                errorResult(SyncStatus.SERVER_ERROR, result.onNgpAccessDeniedError?.description)
            else -> errorResult(SyncStatus.UNKNOWN_ERROR, null)
        }
    }

    /**
     * Fills every error result with this loader's slotId and reqUuid, so failures carry the same
     * identifiers as a successful load.
     */
    fun errorResult(status: SyncStatus, message: String?): SaveResult {
        return ZenvaDexErrors.buildResult(slotId, reqUuid, status, null, message)
    }

    suspend fun load(): SaveResult {
        val query = VendPlayerAuthorizationCodeQuery(slotId)
        return try {
            val response = userAgent.graphQLRepository.query(query, requestUuid = reqUuid)
            toResult(response.data?.input)
        } catch (e: Exception) {
            // statusFor chooses the SyncStatus from the exception. The cast needs zenvaDexCl to be
            // a ZenvaDexClientImpl, or a ClassCastException escapes from this catch block.
            val status = ZenvaDexErrors.statusFor(e)
            ZenvaDexErrors.logError(e.message, status, (zenvaDexCl as ZenvaDexClientImpl).logContext, e)
            errorResult(status, e.message)
        }
    }
}
