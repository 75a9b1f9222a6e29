/*
 * Fetches and caches the login configuration and passes the result to callbacks that are waiting
 * for it. startFetch creates one LoginConfigClient while holding the lock and starts its query.
 * The result comes back through notifySuccess or notifyFailure, and each of them drains
 * pendingCallbacks under the same lock, then posts the delivery to the main handler.
 * getLoginConfig returns the in-memory copy first and otherwise parses the JSON saved in
 * LocaleStore.
 */
package com.netflix.mediaclient.service.user

import agents.AgentBase
import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.LocaleStore
import com.netflix.mediaclient.util.MainHandler
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import app.artwork.GraphQLArtworkRepository
import app.login.LoginConfigClient
import app.drm.AuthService

class LoginConfigLoader(
    @JvmField val context: Context,
    @JvmField val profileStore: AuthService
) {
    /**
     * Filled by getLoginConfig from LocaleStore. Once set, later calls return it and do not read
     * storage again.
     */
    @JvmField
    var cachedLoginConfig: NgpLoginConfigurationQuery.Data? = null

    /**
     * Stays non-null after the first startFetch, because nothing here clears it, so later
     * startFetch calls only log.
     */
    @JvmField
    var loginConfigFetcher: LoginConfigClient? = null

    @JvmField
    var isLoaded: Boolean = false

    @JvmField
    var isDirty: Boolean = true

    /**
     * The code here touches loginConfigFetcher creation and pendingCallbacks only while holding
     * this lock.
     */
    @JvmField
    val lock = Any()

    /**
     * Callbacks waiting for the next result. Each is notified at most once per result, because
     * drainCallbacks empties the list.
     */
    @JvmField
    val pendingCallbacks = ArrayList<UserAgent.NgpLoginConfigCallback>()

    fun startFetch() {
        synchronized(lock) {
            if (loginConfigFetcher == null) {
                loginConfigFetcher = LoginConfigClient(
                    context,
                    (profileStore as AgentBase).getGraphQLRepository() as GraphQLArtworkRepository,
                    LoginConfigContinuationCallback(this)
                )
                loginConfigFetcher!!.startLoginConfigQuery()
            } else {
                Log.debug(configLogTag, fetcherExistsMessage)
            }
        }
    }

    fun notifyFailure(status: Status) {
        Log.debug(configLogTag, "${failureLogPrefix}$status")
        // The snapshot is taken now, so callbacks added after this point wait for a later result
        // instead of getting this failure.
        val snapshot = drainCallbacks()
        // Delivery runs on the main thread after the lock has been released.
        MainHandler.handler.post { notifyFailures(snapshot, status) }
    }

    fun getLoginConfig(): NgpLoginConfigurationQuery.Data? {
        if (cachedLoginConfig != null) {
            Log.debug(configLogTag, cachedConfigMessage)
            return cachedLoginConfig
        }
        val raw = LocaleStore.get(context, cachedConfigKey, null)
        // A parse error is logged and leaves the cache null, so the next call reads and parses
        // storage again.
        if (raw != null) {
            cachedLoginConfig = try {
                JsonUtils.gson.fromJson(raw, NgpLoginConfigurationQuery.Data::class.java)
            } catch (e: Throwable) {
                Log.error(configLogTag, parseErrorMessage)
                null
            }
        }
        return cachedLoginConfig
    }

    fun notifySuccess(data: NgpLoginConfigurationQuery.Data) {
        Log.debug(configLogTag, "${successLogPrefix}${data.countries}${listSizeLabel}${data.countries?.size}")
        val snapshot = drainCallbacks()
        MainHandler.handler.post { notifySuccesses(snapshot, data) }
    }

    /**
     * Copying and clearing happen under the same lock, so no callback can be added between the two
     * steps and then lost. An empty list gives an empty snapshot.
     */
    fun drainCallbacks(): ArrayList<UserAgent.NgpLoginConfigCallback> {
        val snapshot = ArrayList<UserAgent.NgpLoginConfigCallback>()
        synchronized(lock) {
            snapshot.addAll(pendingCallbacks)
            pendingCallbacks.clear()
        }
        return snapshot
    }

    companion object {
        lateinit var cachedConfigKey: String

        lateinit var cachedConfigMessage: String

        lateinit var callbacksParamName: String

        lateinit var configLogTag: String

        lateinit var contextParamName: String

        lateinit var dataParamName: String

        lateinit var failureLogPrefix: String

        lateinit var fetcherExistsMessage: String

        lateinit var listSizeLabel: String

        lateinit var parseErrorMessage: String

        lateinit var profileStoreParamName: String

        lateinit var statusParamName: String

        lateinit var successLogPrefix: String

        init {
            initStrings(false)
        }

        // Decodes the string constants used by this class.
        @JvmStatic
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            contextParamName = SsoTokenStore.decrypt("")
            successLogPrefix = SsoTokenStore.decrypt("")
            profileStoreParamName = SsoTokenStore.decrypt("")
            cachedConfigMessage = SsoTokenStore.decrypt("")
            cachedConfigKey = SsoTokenStore.decrypt("")
            statusParamName = SsoTokenStore.decrypt("")
            parseErrorMessage = SsoTokenStore.decrypt("")
            failureLogPrefix = SsoTokenStore.decrypt("")
            callbacksParamName = SsoTokenStore.decrypt("")
            fetcherExistsMessage = SsoTokenStore.decrypt("")
            dataParamName = SsoTokenStore.decrypt("")
            configLogTag = SsoTokenStore.decrypt("")
            listSizeLabel = SsoTokenStore.decrypt("")
        }

        @JvmStatic
        fun notifySuccesses(callbacks: List<UserAgent.NgpLoginConfigCallback>, data: NgpLoginConfigurationQuery.Data) {
            for (callback in callbacks) {
                callback.onLoginConfigSuccess(data)
            }
        }

        @JvmStatic
        fun notifyFailures(callbacks: List<UserAgent.NgpLoginConfigCallback>, status: Status) {
            for (callback in callbacks) {
                callback.onLoginConfigFail(status)
            }
        }
    }
}
