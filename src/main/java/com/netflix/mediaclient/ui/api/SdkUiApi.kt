/*
 * Declares the UI operations the SDK drives. The suspend functions are mostly named after the flow
 * they complete, and many take the Status that triggered them; a caller suspends until the
 * implementation returns. The menu-button, notification and panel calls are ordinary functions.
 */
package com.netflix.mediaclient.ui.api

import android.app.Activity
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.nfgsdk.internal.sdknotification.api.GamesMenuButtonInfoProvider

interface SdkUiApi {
    suspend fun completeOnSdkInitFailedFlow(status: Status)

    suspend fun completeOnOfflineTokenExpiredFlow(status: Status)

    suspend fun completeOnGameLimitExceededFlow(status: Status)

    fun clearAndResetAllNetflixMenus()

    suspend fun completeLoginPasswordUIFlow()

    suspend fun completeShowProfileGateFlow(reason: ProfileGateReason)

    suspend fun completeShowHomeMenuFlow(activity: Activity?, type: MenuSettingType)

    suspend fun completeErrorActivityForStatusFlow(status: Status)

    suspend fun completeCheckPlayerAccessErrorFlow(status: Status)

    suspend fun completeOnAppUpdateRequiredFlow()

    suspend fun completeShowAchievementsPanelFlow()

    fun startAchievementNotifications()

    /**
     * location is passed through as a bare Int. Showing and hiding the button report through
     * NetflixResult<Unit>, while the other non-suspend calls return nothing.
     */
    fun showNetflixMenuButton(
        userAgent: UserAgent?,
        activity: Activity,
        location: Int
    ): NetflixResult<Unit>

    fun hideNetflixMenuButton(activity: Activity): NetflixResult<Unit>

    /**
     * A read-only property that every implementation must supply.
     */
    val gamesMenuButtonInfoProvider: GamesMenuButtonInfoProvider

    suspend fun completeNpgCheckAccessUnknownActionFlow(status: Status)

    fun showInviteSharePanel(linkToShare: String)

    fun showSocialPlayerPanel(playerId: String)
}
