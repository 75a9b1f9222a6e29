/*
 * Builds a GetIdsOperation for one profile and game from the manager's user agent, context and
 * client, runs it through SyncIdsOperation on Dispatchers.IO, and delivers the resulting
 * ListResult to the callback. Any exception turns into an empty list carrying a status resolved
 * for the profile.
 */
package alrenex

import app.alrenex.ListCallback
import app.alrenex.ListResult
import app.zenvadex.ZenvaDexRepository
import com.netflix.cl.model.game.CloudSaveReadType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the slot IDs on Dispatchers.IO and hands the result, or an error result, to the callback.
internal class GetSlotIdsLambda(
    private val profileGuid: String,
    private val service: ZenvaDexOperationManager,
    private val store: ZenvaDexRepository,
    private val gameId: String,
    private val callback: ListCallback,
) {

    suspend operator fun invoke() {
        val result = try {
            val operation = GetIdsOperation(
                profileGuid,
                service.userAgent,
                service.context,
                store,
                service.zenvaDexCl,
                gameId
            )
            withContext(Dispatchers.IO) {
                SyncIdsOperation(operation).invoke()
            }
        } catch (exception: Exception) {
            // The status comes from the manager for this profile, not from the exception, and the
            // same value goes to the error log, the getIds read event and the returned result.
            val errorStatus = service.resolveStatus(profileGuid)
            service.logError("getSlotIds() threw an exception", errorStatus, exception)
            service.zenvaDexCl.logRead(
                CloudSaveReadType.getIds,
                null,
                null,
                errorStatus.name
            )
            ListResult(emptyList(), errorStatus)
        }
        // This call sits outside the try block, so the callback runs once on success and once on
        // failure.
        service.runInScope { callback.onResult(result) }
    }
}
