/*
 * Runs cloud-save slot operations (delete, save, read, conflict resolution, request status) for a
 * profile and hands each result to a callback. `initialize` must run first: it sets the lateinit
 * `userAgent` and `databaseManager` and registers a network listener once. The suspend `*2`
 * methods build an operation object, run it on `Dispatchers.IO` and turn any exception into a
 * result whose status comes from `resolveStatus`. They log and report the failure, then deliver
 * the result on the main thread. `resolveConflict` and `getRequestStatus` launch in the shared
 * `scope` instead and call their callback from that IO coroutine.
 */
package alrenex

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import app.alrenex.client.ZenvaDexClientImpl as CloudSaveClient2
import app.alrenex.DeleteCallback
import app.alrenex.DeleteResult
import app.alrenex.ListCallback
import app.alrenex.ReadCallback
import app.alrenex.ReadResult
import app.alrenex.ResolveCallback
import app.alrenex.SyncStatus
import app.alrenex.WriteCallback
import app.alrenex.WriteResult
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.zenvadex.ZenvaDexRepository as StorageRepository
import app.jallenor.Clock

public class ZenvaDexOperationManager(applicationContext: Context, val zenvaDexCl: CloudSaveClient2) {

    /**
     * Set by `initialize`; reading either lateinit field earlier throws, and `userAgent` is read
     * both when operations are built and inside `resolveStatus`.
     */
    lateinit var databaseManager: StorageRepository
    lateinit var userAgent: UserAgent
    /**
     * Non-null once a listener is registered, which is what stops `initialize` from registering a
     * second one.
     */
    private var networkCallback: NetworkAvailabilityCallback? = null
    internal val context: Context = applicationContext
    /**
     * Replaced with `SystemClock.elapsedRealtime()` when the network listener is registered in
     * `initialize`.
     */
    internal var lastRegisterTime: Long = Clock.now()
    /**
     * 20 * 1000 = 20000 ms, i.e. 20 seconds.
     */
    internal val timeoutMillis: Int = 20 * 1000
    /**
     * `SupervisorJob` keeps one failed launched operation from cancelling the other coroutines in
     * this scope.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * `logError` stays silent for a `CancellationException` carrying exactly this message.
     */
    private val signedOutMessage = "user signed out"

    // Callbacks are delivered on the main thread.
    internal suspend fun runInScope(block: suspend () -> Unit) {
        // The caller suspends until `block` has finished on the main thread, so `*2` methods
        // return only after their callback has run.
        withContext(Dispatchers.Main) {
            block()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The slot's stored `requestUuid` is reused when present, otherwise a fresh one is generated.
     * The deletion itself runs through `SyncOperationLambda` on IO.
     */
    suspend fun deleteSlot2(slot: Slot, dbManager: StorageRepository, callback: DeleteCallback) {
        val result = try {
            val slotOperation = DeleteSlotOperation(
                callerGuid = slot.profileGuid,
                reqSlotId = slot.slotId,
                userAgent = userAgent,
                applicationContext = context,
                databaseManager = dbManager,
                zenvaDexCl = zenvaDexCl,
                reqUuid = slot.requestUuid ?: ZenvaDexHelper.generateUuid()
            )
            withContext(Dispatchers.IO) {
                SyncOperationLambda(slotOperation).invoke(this)
            }
        } catch (exception: Exception) {
            // Example: a slot of profile "A" failing while profile "B" is current yields
            // PROFILE_CHANGED; if "A" is still current it yields ERROR.
            val status = resolveStatus(slot.profileGuid)
            logError("deleteSlot(\"${slot.slotId}\") threw an exception", status, exception)
            zenvaDexCl.logWrite(
                CloudSaveWriteType.deleteSlot,
                slot.slotId,
                null,
                status.name)
            DeleteResult(status = status)
        }
        // Reached on both success and failure, so the callback fires exactly once per call.
        runInScope {
            callback.onResult(result)
        }
    }

    /**
     * `skipNetwork` becomes `allowOverwrite`. When it is true, or the device is offline, the slot
     * is only persisted locally and reported as SUCCESS. Otherwise it is persisted and then
     * uploaded.
     */
    suspend fun saveSlot2(slot: Slot, skipNetwork: Boolean, dbManager: StorageRepository, callback: WriteCallback) {
        val result = try {
            // `content!!` throws if the slot has no content; the outer catch turns that into a
            // `WriteResult` with the resolved status.
            val saveSlotOperation = SaveSlotOperation(
                callerGuid = slot.profileGuid,
                reqSlotId = slot.slotId,
                userAgent = userAgent,
                appContext = context,
                databaseManager = dbManager,
                content = slot.content!!,
                zenvaDex = zenvaDexCl,
                uuid = slot.requestUuid ?: ZenvaDexHelper.generateUuid(),
                allowOverwrite = skipNetwork
            )
            withContext(Dispatchers.IO) {
                try {
                    val slot = ZenvaDexHelper.createSlot(
                        saveSlotOperation.guid,
                        saveSlotOperation.slotId,
                        saveSlotOperation.uuid,
                        null,
                        saveSlotOperation.content,
                        null
                    )
                    // Either condition takes the local-only path; the debug line below separates a
                    // requested skip from being offline.
                    if (ZenvaDexHelper.isOffline(saveSlotOperation.appContext) || saveSlotOperation.allowOverwrite) {
                        if (saveSlotOperation.allowOverwrite) {
                            Log.debug("nf_zenvadex_OperationSaveSlot", "skipping network!! request ${saveSlotOperation.guid}, ${saveSlotOperation.slotId}, ${saveSlotOperation.uuid}")
                        }
                        // Persisted with `true` on this local-only path, versus `false` before the
                        // upload further down.
                        saveSlotOperation.persistSlot(slot, true)
                        val saved = saveSlotOperation.buildResponse(saveSlotOperation.slotId, status = SyncStatus.SUCCESS) as WriteResult
                        ZenvaDexHelper.syncSlot(saveSlotOperation.guid, saveSlotOperation.database)
                        // Leaves the `withContext` block early with the local SUCCESS result, so
                        // no upload happens.
                        return@withContext saved
                    }
                    saveSlotOperation.persistSlot(slot, false)
                    // The upload's result is cast to `WriteResult`; a failing cast lands in the
                    // inner catch like any upload error.
                    val uploaded = saveSlotOperation.uploadSlot("nf_zenvadex_OperationSaveSlot", slot, saveSlotOperation.zenvaDex)
                    ZenvaDexHelper.syncSlot(saveSlotOperation.guid, saveSlotOperation.database)
                    uploaded as WriteResult
                } catch (exception: Exception) {
                    val requestUuid = saveSlotOperation.uuid
                    val name = saveSlotOperation.zenvaDex.sessionId()
                    // Started in a new standalone scope and not awaited, so the error response can
                    // be returned before this database update finishes.
                    CoroutineScope(Dispatchers.IO).launch {
                        saveSlotOperation.database.updateSlotFields(saveSlotOperation.guid, saveSlotOperation.slotId, requestUuid)
                    }
                    val status = ZenvaDexHelper.classifyError(exception)
                    ZenvaDexHelper.reportError(exception.message, status, name, exception)
                    saveSlotOperation.buildResponse(saveSlotOperation.slotId, requestUuid = requestUuid, status = status) as WriteResult
                }
            }
        } catch (exception: Exception) {
            val status = resolveStatus(slot.profileGuid)
            zenvaDexCl.logWrite(
                CloudSaveWriteType.saveSlot,
                slot.slotId,
                null,
                status.name,
                null)
            logError("saveSlot(\"${slot.slotId}\") threw an exception", status, exception)
            WriteResult(status = status)
        }
        runInScope {
            callback.onResult(result)
        }
    }

    /**
     * Same shape as `deleteSlot2`, but the caller supplies the `requestUuid` and the read runs
     * through `ReadSlotLambda`.
     */
    suspend fun readSlot2(
        profileGuid: String,
        slotId: String,
        requestUuid: String,
        dbManager: StorageRepository,
        callback: ReadCallback
    ) {
        val result = try {
            val readOperation = ZenvaDexSync(
                profileGuid = profileGuid,
                slotId = slotId,
                userAgent = userAgent,
                context = context,
                store = dbManager,
                eventLogger = zenvaDexCl,
                requestUuid = requestUuid,
            )
            withContext(Dispatchers.IO) {
                ReadSlotLambda(readOperation).invoke(this)
            }
        } catch (exception: Exception) {
            val status = resolveStatus(profileGuid)
            logError("readSlot(\"$slotId\") threw an exception", status, exception)
            zenvaDexCl.logRead(
                CloudSaveReadType.readId,
                slotId,
                null,
                status.name)
            // On failure the callback still gets a `ReadResult`, holding a `BlobContainer` built
            // from two nulls.
            ReadResult(container = BlobContainer(null, null), status = status)
        }
        runInScope {
            callback.onResult(result)
        }
    }

    /**
     * Compares by equality, so a null `guid` while a profile is current also yields
     * PROFILE_CHANGED.
     */
    internal fun resolveStatus(guid: String?): SyncStatus {
        return if (guid != userAgent.getCurrentProfileGuid()) {
            SyncStatus.PROFILE_CHANGED
        } else {
            SyncStatus.ERROR
        }
    }

    /**
     * Can be called again to swap the user agent and repository. The network listener, though, is
     * built only on the first call, with the user agent passed then.
     */
    internal fun initialize(ua: UserAgent, db: StorageRepository) {
        this.userAgent = ua
        this.databaseManager = db

        if (networkCallback == null) {
            Log.debug("nf_zenvadex_operationmanager", "setupNetworkListener loggedIn: ${userAgent.isUserLoggedIn()}")
            // The request below needs internet capability over Wi-Fi or cellular; multiple
            // transport types in a `NetworkRequest` match any one of them.
            lastRegisterTime = SystemClock.elapsedRealtime()
            val callback = NetworkAvailabilityCallback(this, userAgent)
            networkCallback = callback
            (context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager).
                    registerNetworkCallback(
                        NetworkRequest.Builder()
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                            .build(),
                        callback);
        }
    }

    /**
     * Unlike the `*2` methods, the callback here runs on the IO coroutine, not the main thread,
     * and each resolution gets a freshly generated uuid.
     */
    fun resolveConflict(profileGuid: String,
                        slotId: String,
                        resolution: ConflictResolution,
                        databaseManager: StorageRepository,
                        callback: ResolveCallback) {
        scope.launch {
            val resolveOperation = ResolveConflictOperation(
                SlotSyncOperation(
                    profileGuid,
                    slotId,
                    userAgent,
                    context,
                    databaseManager,
                    resolution,
                    zenvaDexCl,
                    ZenvaDexHelper.generateUuid()
                )
            )
            // Any exception thrown by the operation is not caught here; under `SupervisorJob` it
            // ends only this coroutine and the callback is not called.
            callback.onResult(resolveOperation())
        }
    }

    /**
     * Looks up the ids linked to `reqUuid` for the profile and reports them from the IO coroutine.
     */
    fun getRequestStatus(profileGuid: String,
                         reqUuid: String,
                         databaseManager: StorageRepository,
                         callback: ListCallback) {
        scope.launch {
            val listOperation = GetIdsOperation(profileGuid, userAgent, context, databaseManager, zenvaDexCl, reqUuid)
            callback.onResult(SyncIdsOperation(listOperation).invoke())
        }
    }

    internal fun logError(message: String, syncStatus: SyncStatus, exception: Exception) {
        // Cancellations caused by sign-out are dropped without logging or reporting.
        if (exception is CancellationException && exception.message == signedOutMessage) return
        Log.error("nf_zenvadex_operationmanager", "$message: $exception")
        exception.printStackTrace()
        // Sent along with the client's current session id so the report can be matched to the
        // session.
        ZenvaDexHelper.reportError(message, syncStatus, zenvaDexCl.sessionId(), exception)
    }
}
