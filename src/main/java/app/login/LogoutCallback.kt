package app.login

import com.netflix.mediaclient.android.app.Status

interface LogoutCallback {
    /**
     * The callback executed when the logout request has completed.
     */
    fun onLogoutRequestDone(guid: String?, res: Status)
}
