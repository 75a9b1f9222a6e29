/*
 * Decides whether this app must sign out because another app recorded a shared sign-out. The store
 * calls isResponseValid to screen a record, then onNgpStoreReadDone. That method compares the
 * record's time with the time stored locally and resumes the waiting coroutine with true (signed
 * out) or false.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.LocalePreferences
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.LogoutStoreBlob
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Shared logout callback.
 */
class SharedLogoutCheckCallback(
    private val agent: AccountAgent,
    private val continuation: Continuation<Boolean>
) : NgpStoreApi.StoreReadCallback<LogoutStoreBlob?> {

    override fun isResponseValid(logoutStore: LogoutStoreBlob?): Boolean {
        // Only a record that exists and was written by a different package counts. Records this
        // app wrote itself are rejected.
        return logoutStore != null && agent.appContext.packageName != logoutStore.writer
    }

    override fun onNgpStoreReadDone(logoutStore: LogoutStoreBlob?) {
        val context = agent.appContext
        // This is the time of the last sign-out done here, or 0 if none was ever stored.
        val lastSignOutTime = LocalePreferences.readLong(context, SHARED_SIGN_OUT_TIME_KEY, 0L)
        val sharedSignOutTime = logoutStore?.sharedSignOutTime ?: 0L

        Log.infoFormat(TAG, checkMessage, context.packageName, logoutStore, lastSignOutTime)
        // This signs out only when the shared time is positive and newer than the local one. With
        // local 1000 and shared 2000 it signs out. With shared 0, or local 2000 and shared 2000,
        // nothing happens.
        val signOutSuccessful = if (logoutStore != null && sharedSignOutTime > 0L &&
            lastSignOutTime < sharedSignOutTime) {
            Log.infoFormat(TAG, signOutMessage, context.packageName)
            // Clearing runs before the write, or the clear would erase the new local time as well.
            LocalePreferences.clear(context)
            LocalePreferences.writeLong(context, SHARED_SIGN_OUT_TIME_KEY, System.currentTimeMillis())
            true
        } else {
            Log.info(LOG_TAG, agent.appContext.packageName + logoutSuffix)
            false
        }
        // The continuation is resumed exactly once on each path, so the suspended caller always
        // receives a result.
        continuation.resume(signOutSuccessful)
    }

    companion object {
        private lateinit var SHARED_SIGN_OUT_TIME_KEY: String
        private lateinit var signOutMessage: String
        private lateinit var TAG: String
        private lateinit var LOG_TAG: String
        private lateinit var logoutSuffix: String
        private lateinit var checkMessage: String

        init {
            `SharedLogoutCheckCallback$initStrings`(false)
        }

        @JvmStatic
        fun `SharedLogoutCheckCallback$initStrings`(reinit: Boolean) {
        	if (reinit) {
        		`SharedLogoutCheckCallback$initStrings`(false)
        	}
        	SHARED_SIGN_OUT_TIME_KEY = SsoTokenStore.decrypt("")
        	signOutMessage = SsoTokenStore.decrypt("")
        	TAG = SsoTokenStore.decrypt("")
        	LOG_TAG = SsoTokenStore.decrypt("")
        	logoutSuffix = SsoTokenStore.decrypt("")
        	checkMessage = SsoTokenStore.decrypt("")
        }
    }
}
