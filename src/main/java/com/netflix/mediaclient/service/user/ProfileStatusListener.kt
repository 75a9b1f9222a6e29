/*
 * Turns user status events into GameUserCallback calls, each reporting SUCCESS. Login and
 * successful profile changes pass the current profile guid and name, read from the user agent when
 * the event arrives. Logout passes the reason's enum name, and account-active and profile-selected
 * events are ignored.
 */
package com.netflix.mediaclient.service.user

import platform.activity.StatusConstants

class ProfileStatusListener(private val serviceProvider: UserManagerImpl, private val callback: GameUserManager.GameUserCallback) :
    UserStatusListener {
    override fun onAccountActive() {
    }

    override fun onLogout(reason: UserAgent.LogoutReason) {
        val status = StatusConstants.SUCCESS
        callback.onLogoutComplete(status, reason.name)
    }

    override fun onProfileChanged(success: Boolean) {
        // A failed profile change sends nothing to the callback.
        if (success) {
            val currentProfile = serviceProvider.userAgent.getCurrentProfile()
            val status = StatusConstants.SUCCESS
            callback.onProfileChangeComplete(status, serviceProvider.userAgent.getCurrentProfileGuid(), currentProfile?.profileName, null)
        }
    }

    override fun onLogin() {
        val currentProfile = serviceProvider.userAgent.getCurrentProfile()
        val status = StatusConstants.SUCCESS
        callback.onLoginComplete(status, serviceProvider.userAgent.getCurrentProfileGuid(), currentProfile?.profileName)
    }

    override fun onProfileSelected(success: Boolean) {
    }
}
