/*
 * Supplies suggested player handles and records the handles served to the player, so that a later
 * save can report them. A handle comes either from two locally prefetched slots or from a fetch on
 * a background coroutine. registerUserAgent must run first: it sets the lateinit user agent, game
 * session and served-handle storage that the fetch, logging and save-result methods read.
 * putPrefetchedHandle fills the slots and usePrefetchedSuggestedHandle drains them;
 * onSetHandleResult clears the served list after a successful save. Per-profile tooltip flags live
 * in mNgpStoreProfileFlags, and suggestHandleTooltipShown writes that whole list to the store API.
 */
package autohandle

import android.content.Context
import app.controller.GameSessionAgent
import app.controller.GameSessionPlugin
import app.handle.FetchHandleRequest
import app.handle.HandleResult
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.FetchPlayerAutoGenHandlesEnd
import com.netflix.cl.model.event.discrete.game.mobile.FetchPlayerAutoGenHandlesError
import com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleEnd
import com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleError
import com.netflix.cl.model.event.discrete.game.mobile.ServePlayerAutoGenHandle
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.LocalePreferences
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleAgent
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import deviceid.FeatureFlagsReadListener
import java.util.UUID
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class AutoHandleManager(private val context: Context): AutoHandleAgent {
    internal lateinit var userAgent: UserAgent
    private lateinit var autoHandlesServedStorage: AutoHandlesServedStorage
    /**
     * Holds at most one entry per profile GUID because setTooltipForProfile adds an entry only
     * when none is found; the whole list is the payload that suggestHandleTooltipShown writes.
     */
    internal var mNgpStoreProfileFlags: MutableList<NgpStoreApi.ProfileFeatureFlags> = mutableListOf()

    /**
     * Listener registered on the user agent for user state changes.
     */
    private var userStateListener: ProfileChangeListener? = null
    private lateinit var gameSession: GameSessionPlugin
    private val mutex = Mutex()

    companion object {
        const val ZERO = 0
        private const val AUTOHANDLE_LOGTAG = "nf_identity_autoHandle"
        internal const val AUTOHANDLE_STORAGE_LOGTAG = "nf_identity_autoHandle_storage"
        private const val AUTOHANDLE_PREFETCHED_HANDLE = "firstAutoHandle"
        private const val AUTOHANDLE_PREFETCHED_HANDLE2 = "secondAutoHandle"
    }

    override suspend fun fetchSuggestedHandle(): HandleResult {
        // The caller stays suspended until _fetchSuggestedHandle resumes this continuation from
        // the launched coroutine; the same reqId goes into both the request and the fetch call.
        return suspendCoroutine { continuation ->
            Log.debug(AUTOHANDLE_LOGTAG, "fetching autoHandle")
            val reqId = UUID.randomUUID().toString()
            val req = FetchHandleRequest(userAgent, false, reqId)

            // Each call makes a new scope on Dispatchers.Default that is not tied to any
            // lifecycle, and exceptions thrown inside go to LoggingExceptionHandler.
            CoroutineScope(Dispatchers.Default).launch(LoggingExceptionHandler(CoroutineExceptionHandler)) {
                _fetchSuggestedHandle(req, reqId, continuation)
            }
        }
    }

    override suspend fun usePrefetchedSuggestedHandle(): HandleResult {
        val prefetchedHandles = listOf(AUTOHANDLE_PREFETCHED_HANDLE, AUTOHANDLE_PREFETCHED_HANDLE2)

        // Return the first prefetched handle available, clearing its key, and null if none exist
        val prefetched = prefetchedHandles.asSequence().mapNotNull { prefKey ->
            val handle = LocalePreferences.get(context, prefKey, null)
            handle?.also {
                LocalePreferences.set(context, prefKey, null)
            }
        }.firstOrNull()

        // The handle is recorded as served here because logFetchResult skips storing when
        // prefetched is true.
        if (prefetched != null) {
            storeServedHandle(prefetched)
            return HandleResult(FetchStatus.SUCCESS, prefetched, 0)
        }

        // With both slots empty, this takes the same background fetch path as
        // fetchSuggestedHandle.
        return suspendCoroutine { continuation ->
            Log.debug(AUTOHANDLE_LOGTAG, "no prefetched handles, fetching directly")
            val reqId = UUID.randomUUID().toString()
            val req = FetchHandleRequest(userAgent, false, reqId)

            CoroutineScope(Dispatchers.Default).launch(LoggingExceptionHandler(CoroutineExceptionHandler)) {
                _fetchSuggestedHandle(req, reqId, continuation)
            }
        }
    }

    override fun suggestHandleTooltipShown() {
        Log.debug(AUTOHANDLE_LOGTAG, "suggestHandleTooltipShown:: updating sharedStorage.")

        // Without a current profile nothing happens; without the platform store API the flag
        // changes only in memory.
        userAgent.currentProfileGuid?.let { profileGuid ->
            setTooltipForProfile(profileGuid, true)

            val storeApi = NetflixPlatformProvider.netflixPlatform?.agentRegistry?.storeApi

            if (storeApi != null) {
                Log.debug(AUTOHANDLE_LOGTAG, "writing profileFlags: $mNgpStoreProfileFlags")
                // The blob carries the flags of every profile in mNgpStoreProfileFlags, not just
                // the current one, stamped with the current time and this app's package name.
                val blob = NgpStoreApi.FeatureFlagsBlob()
                blob.creationTimeInMs = System.currentTimeMillis()
                blob.flags = mNgpStoreProfileFlags
                blob.writer = context.packageName
                storeApi.writeFeatureFlagsStore(blob)
            }
        }
    }

    suspend fun registerUserAgent(userAgent: UserAgent, gameSessionPlugin: GameSessionPlugin) {
        // These assignments must come first; the lateinit fields are read later by the fetch,
        // logging and save-result methods, which throw if they are unset.
        this.userAgent = userAgent
        this.gameSession = gameSessionPlugin
        // Passing false only ensures an entry exists for the current profile; it never resets a
        // flag that is already true.
        this.userAgent.currentProfileGuid?.let { setTooltipForProfile(it, false) }

        // Construction reads the persisted served-handle list back from preferences.
        autoHandlesServedStorage =
            AutoHandlesServedStorage(context, gameSessionPlugin)

        if (userAgent.isUserLoggedIn) {
            checkAndRefreshOnUserAuth(userAgent, "doInit")
        }

        // Register for user state changes only once
        if (userStateListener == null) {
            Log.debug(AUTOHANDLE_LOGTAG, "registerForUserStateChanges loggedIn?:${userAgent.isUserLoggedIn}")
            // The listener keeps the user agent given on the first registration; later calls do
            // not replace it.
            ProfileChangeListener(this, userAgent).also {
                userAgent.addListener(it)
                userStateListener = it
            }
        } else {
            Log.debug(AUTOHANDLE_LOGTAG, "userAgent state listener already registered, ignore.")
        }

        loadFeatureFlags()
    }

    /**
     * Refreshes auto handles in the background, unless no non-kids profile
     * without a handle requires one.
     *
     * @param userAgent The user agent.
     * @param from The source of the call.
     */
    internal fun checkAndRefreshOnUserAuth(userAgent: UserAgent, from: String) {
        // Skips only when the profile list exists and no profile is non-kids, handle-less and
        // handle-required. A null list gives null == false, which is false, so the refresh still
        // runs. Example: a kids profile plus an adult profile that already has a handle gives any
        // = false, and the method returns.
        if (userAgent.allProfiles?.any { !it.isKidsProfile && it.fullHandle == null && it.handleConfiguration?.isHandleRequired == true } == false) {
            Log.debug(AUTOHANDLE_LOGTAG, "checkAndRefreshOnUserAuth - skip, isHandleRequired = false")
            return
        }

        // The refresh runs in a new background scope, so this method returns at once.
        CoroutineScope(Dispatchers.Default).launch(
            LoggingExceptionHandler(CoroutineExceptionHandler)
        ) {
            checkAndRefreshCoroutine(this@AutoHandleManager, userAgent, from)
        }
    }

    internal fun loadFeatureFlags() {
        val callback = FeatureFlagsCallback(this)
        // With no platform or store API no read starts; otherwise the result reaches
        // FeatureFlagsCallback through FeatureFlagsReadListener.
        NetflixPlatformProvider.netflixPlatform?.agentRegistry?.storeApi?.readFeatureFlagsStore(
            FeatureFlagsReadListener(callback)
        )
    }

    // Returns number of prefetched handles
    internal fun countPrefetchedHandles(): Int {
        // Returns 0, 1 or 2: the number of slots holding a non-null value.
        return listOf(AUTOHANDLE_PREFETCHED_HANDLE, AUTOHANDLE_PREFETCHED_HANDLE2).count {
            LocalePreferences.get(context, it, null) != null
        }
    }

    internal fun putPrefetchedHandle(handle: String) {
        // Populate first key we see that's not already used, else log
        val key = listOf(AUTOHANDLE_PREFETCHED_HANDLE, AUTOHANDLE_PREFETCHED_HANDLE2).firstOrNull {
            LocalePreferences.get(context, it, null) == null
        }

        if (key != null) {
            LocalePreferences.set(context, key, handle)
        } else {
            Log.debug(AUTOHANDLE_LOGTAG, "putPrefetchedHandle - fetched extra unnecessarily")
        }
    }

    internal fun logFetchResult(
        result: HandleResult,
        prefetched: Boolean,
        reqId: String,
    ) {
        val handle = result.handle
        // A success with a null handle logs no end event and stores nothing.
        if (result.status == FetchStatus.SUCCESS) {
            if (handle != null) {
                Logger.INSTANCE.logEvent(
                    FetchPlayerAutoGenHandlesEnd(
                        arrayOf(handle),
                        prefetched,
                        null,
                        false,
                        0,
                        result.status.ordinal.toString(),
                        result.status.name,
                        0,
                        reqId,
                        gameSession.getCurrentSessionId()
                    )
                )
            }

            // Prefetched results are stored later, by usePrefetchedSuggestedHandle, when they are
            // handed out.
            if (!prefetched && handle != null) {
                storeServedHandle(handle)
            }
        } else {
            Logger.INSTANCE.logEvent(
                FetchPlayerAutoGenHandlesError(
                    0,
                    null,
                    reqId,
                    ErrorType.identity,
                    ErrorDetails(result.errorDescription, result.status.name, false, "none", emptyArray()),
                    gameSession.getCurrentSessionId()
                )
            )
        }
    }

    private fun storeServedHandle(handle: String) {
        val storage = autoHandlesServedStorage
        // A blank handle is not persisted, but the serve event below is still logged. Each call
        // re-serializes the whole list, duplicates included, and overwrites the stored value.
        if (handle.isNotBlank()) {
            storage.servedHandles.add(handle)
            val json = JsonUtils.gson.toJson(storage.servedHandles)
            LocalePreferences.set(
                storage.storageContext,
                AutoHandlesServedStorage.AUTOHANDLES_LIST_SERVED,
                json
            )
            Log.debug(AUTOHANDLE_STORAGE_LOGTAG, "stored to pref: $json")
        }
        Logger.INSTANCE.logEvent(ServePlayerAutoGenHandle(handle, gameSession.getCurrentSessionId()))
    }

    internal fun setTooltipForProfile(profileGuid: String, setTooltipShown: Boolean) {
        // New entries start with the tooltip not shown.
        var profileFlags: NgpStoreApi.ProfileFeatureFlags? = mNgpStoreProfileFlags.find { it.profileGuid == profileGuid }
        if (profileFlags == null) {
            profileFlags =
                NgpStoreApi.ProfileFeatureFlags().apply {
                    this.profileGuid = profileGuid
                    autoHandleToolTipShown = false
                }
            mNgpStoreProfileFlags.add(profileFlags)
        }
        if (setTooltipShown) profileFlags.autoHandleToolTipShown = true
        Log.debug(AUTOHANDLE_LOGTAG, "setTooltipForProfile mNgpStoreProfileFlags:$mNgpStoreProfileFlags")
    }

    // Log at the end of each SetHandleRequest with the SetHandleStatus, clear local storage
    override fun onSetHandleResult(result: SetHandleRequest.Result) {
        val status = result.handleStatus
        // Only a successful save clears the served list; after a failure it is kept, so a later
        // save still reports earlier handles.
        if (status == SetHandleStatus.SUCCESS) {
            // The literal "gotNull" is logged when the result carries no full handle.
            val handle = result.handleInfo?.fullHandle ?: "gotNull"
            Logger.INSTANCE.logEvent(
                SavePlayerHandleEnd(
                    handle,
                    autoHandlesServedStorage.servedHandles.toTypedArray(),
                    null,
                    false,
                    0,
                    status.ordinal.toString(),
                    status.name,
                    0,
                    null,
                    gameSession.getCurrentSessionId()
                )
            )

            // Clear served handles
            val storage = autoHandlesServedStorage
            // Memory and preference are cleared together; a null stored value makes the storage
            // init restore nothing.
            storage.servedHandles.clear()
            LocalePreferences.set(
                storage.storageContext,
                AutoHandlesServedStorage.AUTOHANDLES_LIST_SERVED,
                null
            )
        } else {
            // The stringified alertFields serve as the error description.
            val errDetails = ErrorDetails(
                "${result.alertFields}",
                status.name,
                false,
                "none",
                emptyArray()
            )
            Logger.INSTANCE.logEvent(
                SavePlayerHandleError(
                    0,
                    null,
                    null,
                    ErrorType.identity,
                    errDetails,
                    gameSession.getCurrentSessionId()
                )
            )
        }
    }
}
