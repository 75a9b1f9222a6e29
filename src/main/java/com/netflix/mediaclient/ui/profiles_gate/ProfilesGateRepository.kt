package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.LogoutResult
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.SelectProfileResult

/**
 * Profiles Gate repository.
 */
interface ProfilesGateRepository {
    /**
     * Returns the current list of profiles.
     */
    suspend fun getProfilesList(): ProfilesResult

    /**
     * Refreshes the list of profiles
     */
    suspend fun refreshProfiles(): Status

    /**
     * Performs selection of the [profileGuid] with [pin].
     */
    suspend fun selectProfile(profileGuid: String, pin: String): SelectProfileResult

    /**
     * Performs the logout functionality.
     */
    suspend fun logout(): LogoutResult
}
