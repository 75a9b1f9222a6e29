package com.netflix.nfgsdk.internal.playeridentity.network

import autohandle.SetHandleStatus
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

/**
 * The check of whether a handle is free to take.
 */
class CheckHandleAvailabilityRequest {
    /** The answer, with the alert that explains an unavailable handle. */
    data class Result(val handleStatus: SetHandleStatus, val alertFields: AlertFields?)
}
