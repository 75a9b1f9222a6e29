/*
 * Callback contract receiving either an SSO token string or a Status.
 */
package app.login

import com.netflix.mediaclient.android.app.Status

interface AuthCallback {
    fun onToken(sso: String)

    fun onStatus(res: Status)
}
