package app.login

import com.netflix.mediaclient.android.app.Status
import app.graphql.AccountRefreshData

interface SessionCallback {
    fun onResult(
        result: AccountRefreshData?, status: Status
    )
}
