/*
 * Declares the data operations the menu screens use: profile listing, PIN-protected selection,
 * logout and refresh, version and ESN lookups, auto-login tokens and the current game title. The
 * suspend members must be called from a coroutine.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import auth.AuthResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.LogoutResult
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.SelectProfileResult

interface MenuRepository {
    suspend fun getProfilesList(): ProfilesResult

    suspend fun selectProfile(profileGuid: String, pin: String): SelectProfileResult

    suspend fun logout(): LogoutResult

    suspend fun refreshProfiles(): Status
    
    /**
     * The build version may be null, while getGameAppVersion always returns a non-null string.
     */
    fun getGameAppBuildVersion(context: Context): String?

    fun getGameAppVersion(context: Context): String

    fun getNgpUserVersion(): String

    suspend fun getEsn(): String

    suspend fun createAutoLoginToken(): AuthResult

    suspend fun getCurrentGameTitle(): String?

    fun clear()
}
