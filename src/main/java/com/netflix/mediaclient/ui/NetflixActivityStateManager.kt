package com.netflix.mediaclient.ui

import android.app.Activity

/** Keeps the SDK's open screens (on the main thread), to finish them together. */
object NetflixActivityStateManager {
    enum class NetflixActivityName {
        AchievementsActivity,
        BlockedPlayersActivity,
        ExternalLinkActivity,
        FindFriendsActivity,
        FriendsListActivity,
        GamesDetailPageActivity,
        IdentityActivity,
        InGameSocialActivity,
        MenuActivity,
        OnlineVisibilityActivity,
        ProfilesGateActivity,
        SdkAuthActivity,
        SdkErrorActivity,
        SocialWebViewActivity,
    }

    private val openActivities = mutableListOf<NetflixActivity>()

    fun onCreate(activity: NetflixActivity) {
        openActivities.add(activity)
    }

    fun onDestroy(activity: NetflixActivity) {
        openActivities.remove(activity)
    }

    fun finishAll() {
        openActivities.toList().filterNot { it.isFinishing }.forEach { it.finish() }
    }

    /**
     * Called for each of the app's activities that starts. When one that is not an SDK screen (the
     * game's) comes to the front, the SDK screens left open behind it are finished, so that the flows
     * waiting on their results end.
     */
    fun onAnyActivityStart(activity: Activity) {
        if (activity !is NetflixActivity) finishAll()
    }
}
