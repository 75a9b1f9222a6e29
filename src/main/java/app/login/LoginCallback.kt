/*
 * Reports a login configuration query's outcome: query data on success, otherwise a failure
 * status.
 */
package app.login

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

interface LoginCallback {
    fun onSuccess(response: NgpLoginConfigurationQuery.Data)
    fun onFailure(res: Status)
}
