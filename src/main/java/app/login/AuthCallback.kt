package app.login

import com.netflix.mediaclient.android.app.Status

interface AuthCallback {
    fun onToken(ssoToken: String)

    fun onStatus(statusCode: Status)
}
