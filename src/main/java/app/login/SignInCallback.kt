/*
 * Contract for sign-in outcomes: either an error Status or a success token string.
 */
package app.login

import com.netflix.mediaclient.android.app.Status

interface SignInCallback {
    fun onError(status: Status)

    fun onSuccess(token: String)
}
