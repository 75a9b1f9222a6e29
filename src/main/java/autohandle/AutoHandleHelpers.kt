package autohandle

import app.handle.FetchHandleRequest
import app.handle.HandleResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import java.util.UUID
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler

private const val LOGTAG = "nf_identity_autoHandle"

/** Logs a failed handle request instead of letting it end the game. */
class LoggingExceptionHandler(key: CoroutineContext.Key<CoroutineExceptionHandler>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.errorWithThrowable(LOGTAG, "autoHandle request failed", exception)
    }
}

/** Fetches one suggested handle, logs it and hands it to the waiting caller. */
internal suspend fun AutoHandleManager._fetchSuggestedHandle(
    req: FetchHandleRequest,
    reqId: String,
    continuation: Continuation<HandleResult>,
) {
    val result = req.execute()
    logFetchResult(result, false, reqId)
    continuation.resume(result)
}

/** Keeps two suggested handles ready for a player who will need one. */
internal suspend fun checkAndRefreshCoroutine(manager: AutoHandleManager, userAgent: UserAgent, from: String) {
    Log.debug(LOGTAG, "checkAndRefreshOnUserAuth from $from")
    while (manager.countPrefetchedHandles() < 2) {
        val reqId = UUID.randomUUID().toString()
        val result = FetchHandleRequest(userAgent, false, reqId).execute()
        manager.logFetchResult(result, true, reqId)
        val handle = result.handle
        if (result.status != FetchStatus.SUCCESS || handle == null) return
        manager.putPrefetchedHandle(handle)
    }
}

/** Takes the profiles' tooltip flags that the shared store kept. */
class FeatureFlagsCallback(private val manager: AutoHandleManager) : deviceid.FeatureFlagsCallback {
    override fun onBlobRead(store: NgpStoreApi.FeatureFlagsBlob?) {
        store?.flags?.let { manager.mNgpStoreProfileFlags = it }
    }
}

/** Prepares handles when a user signs in or picks a profile. */
class ProfileChangeListener(private val manager: AutoHandleManager, private val userAgent: UserAgent) : UserStatusListener {
    override fun onAccountActive() {}

    override fun onLogin() = manager.checkAndRefreshOnUserAuth(userAgent, "onLogin")

    override fun onProfileChanged(success: Boolean) {}

    override fun onProfileSelected(success: Boolean) {
        if (!success) return
        userAgent.currentProfileGuid?.let { manager.setTooltipForProfile(it, false) }
        manager.checkAndRefreshOnUserAuth(userAgent, "onProfileSelected")
    }

    override fun onLogout(reason: UserAgent.LogoutReason) {}
}
