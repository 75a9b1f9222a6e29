package com.netflix.mediaclient.ui.identity

import app.handle.HandleResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/**
 * Interface for talking to all the various APIs required for the identity flow.
 */
internal interface IdentityRepository {
    /**
     * Suggest a handle.
     */
    suspend fun fetchSuggestedHandle(): HandleResult

    /**
     * Uses the pre-fetched suggested handle.
     */
    suspend fun usePrefetchedSuggestedHandle(): HandleResult

    /**
     * Check if a handle is available.
     *
     * @param handle Handle text.
     * @return Availability status of the handle.
     */
    suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result

    /**
     * Set a handle for this identity.
     *
     * @param handle Handle text.
     * @return Result of the network call to set the handle.
     */
    suspend fun setHandle(handle: String): SetHandleRequest.Result

    /**
     * Get a list of profiles for this account.
     *
     * @param onResponse Triggered when profiles list is available.
     */
    fun getProfilesList(
        onResponse: (status: Status, profiles: List<UserProfile>?, activeProfile: UserProfile?) -> Unit
    )

    /**
     * Whether the "suggest handle" tooltip should be shown.
     */
    fun shouldShowSuggestHandleTooltip(): Boolean

    /**
     * Records that the "suggest handle" tooltip has been shown.
     */
    fun suggestHandleTooltipShown()
}
