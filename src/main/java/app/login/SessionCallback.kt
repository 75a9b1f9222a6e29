/*
 * Callback receiving refreshed account data, possibly null, together with a Status.
 */
package app.login

import com.netflix.mediaclient.android.app.Status
import accountdata.AccountRefreshData

interface SessionCallback {
    fun onResult(
        result: AccountRefreshData?, res: Status
    )
}
