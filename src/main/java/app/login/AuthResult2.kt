/*
 * Holds an optional refreshed account session together with its request status.
 */
package app.login

import accountdata.AccountRefreshData
import com.netflix.mediaclient.android.app.Status

data class AuthResult2(
    val session: AccountRefreshData?,
    val status: Status
)
