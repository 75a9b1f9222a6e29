/*
 * Reacts to StatusListener events: a status report is logged as an error, and the arrival of a
 * UserAgent wires it through the service. onUserAgent stores the agent on the service and its
 * remote storage, gives remote storage the local storage as database manager, initialises the
 * remote client, equips the profile handler with the agent and its two stores, registers a
 * ProfileChangeListener, triggers an initial profile change, then launches a slot sync on the
 * service scope.
 */
package app.alrenex

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.unity3d.player.UnityPlayerActivity
import agents.StatusListener
import alrenex.ZenvaDexDefaults
import prirorex.ProfileChangeListener
import kotlinx.coroutines.launch

class ZenvaDexLoginListener(private val zenvaDexClient: ZenvaDexService) : StatusListener {

    override fun onStatus(status: Status) {
        val errorMessage = UnityPlayerActivity.adjustValue("011E240F07150E041E070A0C15070E092313071C08054E") + status
        Log.error(UnityPlayerActivity.adjustValue("00163202020E1201010F0608"), errorMessage)
    }

    override fun onUserAgent(userAgent: UserAgent) {
        Log.debug("nf_zenvadex", UnityPlayerActivity.adjustValue("011E240F07150E041E070A0805"))
        // ZenvaDexBlobStore treats a null userAgent as having no profile, so blob calls made
        // before this assignment answer with resolveState's status.
        zenvaDexClient.userAgent = userAgent
        val remoteStorage = zenvaDexClient.remoteStorage
        val storage = zenvaDexClient.storage
        remoteStorage.userAgent = userAgent
        remoteStorage.databaseManager = storage
        remoteStorage.zenvaDexRemote.initialize(userAgent, storage)
        val profileHandler = remoteStorage.handler
        profileHandler.userAgent = userAgent
        profileHandler.operationStore = remoteStorage.requestQueueDao
        profileHandler.remoteService = remoteStorage.callbackStore
        val profileChangeListener = ProfileChangeListener(profileHandler)
        // The handler's userAgent was just assigned, so the listener is registered on the agent
        // received here.
        profileHandler.userAgent.addListener(profileChangeListener)
        profileHandler.handleProfileChange(UnityPlayerActivity.adjustValue("011E3D0D0F15010A00033903081A"))
        Log.debug("nf_zenvadex", UnityPlayerActivity.adjustValue("011E240F07150E041E070A08054E05080B174E"))
        // The sync runs in the service's coroutine scope, so onUserAgent returns without waiting
        // for it.
        zenvaDexClient.scope.launch {
            ZenvaDexDefaults.helper.syncSlot(null, zenvaDexClient.storage)
        }
    }
}
