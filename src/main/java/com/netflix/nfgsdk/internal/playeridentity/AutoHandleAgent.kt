package com.netflix.nfgsdk.internal.playeridentity

import app.handle.HandleResult
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/**
 * Suggests handles to a player who has none, and learns how the chosen handle was saved.
 */
interface AutoHandleAgent {
    suspend fun fetchSuggestedHandle(): HandleResult

    suspend fun usePrefetchedSuggestedHandle(): HandleResult

    fun suggestHandleTooltipShown()

    fun onSetHandleResult(result: SetHandleRequest.Result)
}
