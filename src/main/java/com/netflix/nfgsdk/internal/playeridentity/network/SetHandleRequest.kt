package com.netflix.nfgsdk.internal.playeridentity.network

import app.graphql.NgpHandle
import autohandle.SetHandleStatus
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

/**
 * The saving of a profile's handle.
 */
class SetHandleRequest {
    /** The saved handle on success, else the alert that explains the failure. */
    data class Result(val handleStatus: SetHandleStatus, val handleInfo: NgpHandle?, val alertFields: AlertFields?)
}
