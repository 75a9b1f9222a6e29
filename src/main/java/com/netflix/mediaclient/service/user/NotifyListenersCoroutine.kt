/*
 * Reports a profile-change outcome to every session user status listener, then to the optional
 * callback, which receives the raw status and identifiers unchanged.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status

fun notifyListeners(
    serviceProvider: UserManagerBase2,
    status: Status,
    callback: UserAgentCallback?,
    guid: String?,
    extraId: String?,
    userGuid: String?
) {
    val boolSuccess = !status.isError()
    for (listener in serviceProvider.session.userStatusListeners) {
        listener.onProfileSelected(boolSuccess)
    }
    // This loop runs only after every listener has received onProfileSelected; onAccountActive
    // also needs success and an active profile.
    for (listener in serviceProvider.session.userStatusListeners) {
        listener.onProfileChanged(boolSuccess)
        if (status.isSucceeded() && serviceProvider.session.userAccountManager.isProfileActive()) {
            listener.onAccountActive()
        }
    }
    if (callback != null) {
        callback.onProfileChangeComplete(status, guid, extraId, userGuid)
    }
}
