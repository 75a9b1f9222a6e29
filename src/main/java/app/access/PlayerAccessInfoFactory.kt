package app.access

import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

class PlayerAccessInfoFactory {

    fun getPlayerAccessInfo(userAgent: UserAgent): PlayerAccessInfo? {
        val currentProfile = userAgent.currentProfile
        Log.debug("nf_AccessServiceImpl", "Current user profile: $currentProfile userState=${userAgent.userState}")

        // The result is null unless a profile exists and the user is LOGGED_IN; a profile in any
        // other state still gives null.
        if (currentProfile == null || userAgent.userState != UserAgent.UserState.LOGGED_IN) {
            return null
        }

        // Only the profile's ucid is carried into the result.
        val profile = PlayerAccessInfo(currentProfile.ucid)
        Log.debugFormat("nf_AccessServiceImpl", "Returned Netflix user profile: %s", profile)
        return profile
    }

    companion object {
        fun infoFor(userAgent: UserAgent): PlayerAccessInfo? = PlayerAccessInfoFactory().getPlayerAccessInfo(userAgent)
    }
}
