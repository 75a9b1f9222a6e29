/*
 * Declares the callback that receives the account refresh data, which may be null, together with
 * the Status of the refresh.
 */
package com.netflix.mediaclient.service.user

import accountdata.AccountRefreshData
import com.netflix.mediaclient.android.app.Status

interface RefreshAccountWorkflow {
    interface RefreshAccountCallback {
        fun onAccountDataRefreshDone(accountRefreshData: AccountRefreshData?, status: Status)
    }
}
