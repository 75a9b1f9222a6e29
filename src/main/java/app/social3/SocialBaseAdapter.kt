package app.social3

/**
 * Reloads the current profile's social lists from the backend.
 */
interface SocialBaseAdapter {
    fun refreshConnectedFriends()

    fun refreshBlockedProfiles()

    fun refreshIncomingInvites()
}
