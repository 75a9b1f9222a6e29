package com.netflix.mediaclient.service.user

/**
 * Told by the user agent when the user signs in or out and when a profile is selected or changes.
 */
interface UserStatusListener {
    fun onAccountActive()

    fun onLogin()

    fun onProfileChanged(success: Boolean)

    fun onProfileSelected(success: Boolean)

    fun onLogout(reason: UserAgent.LogoutReason)
}
