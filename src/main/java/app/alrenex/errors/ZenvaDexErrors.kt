package app.alrenex.errors

import alrenex.ZenvaDexHelper
import app.alrenex.SyncStatus
import zenvadex.SaveResult

/**
 * The error handling of the cloud save requests, as ZenvaDexHelper does it.
 */
object ZenvaDexErrors {
    fun buildResult(slotId: String, reqUuid: String, status: SyncStatus, lastModified: String?, message: String?): SaveResult =
        ZenvaDexHelper.buildErrorRecord(slotId, reqUuid, status, lastModified, message)

    fun statusFor(e: Throwable): SyncStatus = ZenvaDexHelper.classifyError(e)

    fun logError(message: String?, status: SyncStatus, logContext: String?, e: Throwable) =
        ZenvaDexHelper.reportError(message, status, logContext, e)
}
