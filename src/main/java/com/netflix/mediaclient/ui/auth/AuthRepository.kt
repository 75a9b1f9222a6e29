/*
 * Declares the suspend-based contract the auth UI uses to fetch login configuration, log in, list,
 * select and refresh profiles, and observe login state as a boolean Flow. FetchLoginConfigResult
 * pairs a Status with nullable configuration data, so a failed fetch can carry its status alone.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.SelectProfileResult
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    data class FetchLoginConfigResult(
        val status: Status,
        val config: NgpLoginConfigurationQuery.Data?,
    )

    suspend fun fetchLoginConfig(): FetchLoginConfigResult

    suspend fun login(loginParams: LoginParams): Status

    suspend fun getProfilesList(): ProfilesResult

    suspend fun selectProfile(profileGuid: String, pin: String): SelectProfileResult

    suspend fun refreshProfiles(): Status

    fun loggedInsStatusFlow(): Flow<Boolean>
}
