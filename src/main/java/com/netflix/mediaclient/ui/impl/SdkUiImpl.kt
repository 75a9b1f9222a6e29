/*
 * Implements the SDK's UI operations by starting Netflix activities and handing menu-button work
 * to a GameMenuButtonManager. Each suspend complete...Flow method generates a session key and
 * passes it to NetflixActivityResultHolder.waitForNetflixActivityResult, together with a lambda
 * that starts the matching activity with that key, and suspends there. The error-related flows all
 * pass through completeErrorActivityForStatusFlow, which packs a Status into a Bundle for
 * SdkErrorActivity. Achievement notifications use one AchievementNotifier per instance, created on
 * the first start that finds an event tracker.
 */
package com.netflix.mediaclient.ui.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.netflix.games.NetflixResult
import com.netflix.games.social.FriendsUtil
import com.netflix.games.social.InGameSocialActivity
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.game.GameMenuButtonManager
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.sdknotification.api.GamesMenuButtonInfoProvider
import java.text.SimpleDateFormat
import notifications.AchievementNotifier
import platform.activity.StatusConstants

/**
 * Implementation of the [SdkUiApi] interface.
 * Provides concrete implementations for the Netflix SDK's UI-related functionalities.
 *
 * @property gameAppContext The game's app context whose [Context] is used for UI operations.
 */
class SdkUiImpl(
    val gameAppContext: GameAppContext,
    sdkUILogger: SdkUICL,
) : SdkUiApi {
    /**
     * Every launch without a caller-supplied Activity starts from this context; in that case the
     * menu and achievements helpers pass a new-task flag of true.
     */
    private val context: Context = gameAppContext.context
    /**
     * The cast expects applicationContext to be an Application; any other type throws
     * ClassCastException while this object is being constructed.
     */
    private val menuButtonManager = GameMenuButtonManager(sdkUILogger, context.applicationContext as Application)
    /**
     * Stays null until startAchievementNotifications finds an event tracker; once set, this class
     * never replaces or clears it.
     */
    private var achievementNotifier: AchievementNotifier? = null

    override fun showNetflixMenuButton(
        userAgent: UserAgent?,
        activity: Activity,
        location: Int,
    ): NetflixResult<Unit> = menuButtonManager.show(userAgent, activity, location)

    override fun hideNetflixMenuButton(activity: Activity): NetflixResult<Unit> = menuButtonManager.hide(activity)

    /**
     * Returns the same manager instance, so what callers read here reflects the buttons shown and
     * hidden through the two methods above.
     */
    override val gamesMenuButtonInfoProvider: GamesMenuButtonInfoProvider
        get() = menuButtonManager

    /**
     * Clears and then resets on the shared manager; unlike hideNetflixMenuButton, this takes no
     * Activity.
     */
    override fun clearAndResetAllNetflixMenus() {
        menuButtonManager.clearAll()
        menuButtonManager.reset()
    }

    override fun showInviteSharePanel(linkToShare: String) {
        throw NotImplementedError(decode(""))
    }

    override fun showSocialPlayerPanel(playerId: String) {
        val dateFormat: SimpleDateFormat = FriendsUtil.rfc3339Format
        InGameSocialActivity.openPlayerPanel(context, playerId, true)
    }

    override fun startAchievementNotifications() {
        // The platform and its agent registry may each be null, and any null in the chain yields
        // null. The method then returns without creating a notifier, so a later call can try
        // again.
        val eventTracker = (NetflixPlatformProvider.netflixPlatform)?.agentRegistry?.eventTracker
        if (eventTracker == null) {
            return
        }

        // Repeated calls keep the first notifier and the session id it captured; they only write a
        // debug log.
        if (achievementNotifier == null) {
            val gamePlaySessionId = NetflixPlatformProvider.getGamePlaySessionId()
            achievementNotifier =
                AchievementNotifier(
                    context,
                    eventTracker,
                    gamePlaySessionId,
                )
        } else {
            Log.debug(decode(""), decode(""))
        }
    }

    override suspend fun completeLoginPasswordUIFlow() {
        // The call suspends inside the result holder, and the lambda receives the generated key.
        // Passing that key to the activity lets its result be matched back to this wait.
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            sessionKey = NetflixActivitySessionKeyGenerator.generate(decode("")),
            doActivity = { showSdkAuthActivity(it) },
        )
    }

    override suspend fun completeShowHomeMenuFlow(
        activity: Activity?,
        type: MenuSettingType,
    ) {
        // The nullable activity is forwarded unchanged; showMenuSettings decides which context
        // starts the menu.
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            sessionKey = NetflixActivitySessionKeyGenerator.generate(decode("")),
            doActivity = { showMenuSettings(activity, type, it) },
        )
    }

    override suspend fun completeShowAchievementsPanelFlow() {
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            sessionKey = NetflixActivitySessionKeyGenerator.generate(decode("")),
            doActivity = { showAchievementsActivity(it) },
        )
    }

    override suspend fun completeErrorActivityForStatusFlow(status: Status) {
        Log.info(decode(""), decode("") + status)
        // The bundle carries the numeric status code, the error flag and the message, so
        // SdkErrorActivity can rebuild what it shows from the extras alone.
        val bundle =
            Bundle().apply {
                putInt(decode(""), status.statusCode.value)
                putBoolean(decode(""), status.isError)
                putString(decode(""), status.message)
            }
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            sessionKey = NetflixActivitySessionKeyGenerator.generate(decode("")),
            doActivity = { showSdkErrorActivity(bundle, it) },
        )
    }

    /**
     * Logs the status and then runs the shared error-activity flow, suspending for as long as that
     * flow does; the flows below follow the same pattern.
     */
    override suspend fun completeNpgCheckAccessUnknownActionFlow(status: Status) {
        Log.info(decode(""), decode("") + status)
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeCheckPlayerAccessErrorFlow(status: Status) {
        Log.error(decode(""), decode("") + status.statusCode)
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeOnSdkInitFailedFlow(status: Status) {
        Log.info(decode(""), decode("") + status)
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeOnAppUpdateRequiredFlow() {
        Log.info(decode(""), decode(""))
        // Uses the fixed APP_UPDATE_REQUIRED status instead of one supplied by the caller.
        completeErrorActivityForStatusFlow(StatusConstants.APP_UPDATE_REQUIRED)
    }

    override suspend fun completeOnGameLimitExceededFlow(status: Status) {
        Log.error(decode(""), decode(""))
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeOnOfflineTokenExpiredFlow(status: Status) {
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeShowProfileGateFlow(reason: ProfileGateReason) {
        Log.debug(decode(""), decode(""))
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            sessionKey = NetflixActivitySessionKeyGenerator.generate(decode("")),
            doActivity = { showProfileGateAuth(reason, it) },
        )
    }

    private fun showMenuSettings(
        activity: Activity?,
        type: MenuSettingType,
        sessionKey: String,
    ) {
        // With a caller Activity, the menu starts from it with the flag false; with null, it falls
        // back to the stored context and passes true.
        if (activity != null) {
            MenuActivity.startMenuSettingsActivity(activity, type, false, sessionKey)
        } else {
            MenuActivity.startMenuSettingsActivity(context, type, true, sessionKey)
        }
    }

    private fun showSdkAuthActivity(sessionKey: String) {
        SdkAuthActivity.startSdkAuthActivity(context, sessionKey)
    }

    private fun showAchievementsActivity(sessionKey: String) {
        // The second parameter keeps its default value.
        AchievementsActivity.startAchievementsActivity(context, newTask = true, netflixActivitySessionKey = sessionKey)
    }

    private fun showSdkErrorActivity(
        bundle: Bundle,
        sessionKey: String,
    ) {
        SdkErrorActivity.startSdkErrorActivity(context, bundle, sessionKey)
    }

    private fun showProfileGateAuth(
        reason: ProfileGateReason,
        sessionKey: String,
    ) {
        SdkAuthActivity.startSdkAuthActivityForProfileGate(context, reason, sessionKey)
    }

    companion object {
        private var decodeKeyTable: CharArray? = null

        // Decodes an obfuscated string by XOR-ing each char with a lazily generated key table.
        private fun decode(encoded: String): String {
            // The table is built on the first call and reused by every later call. Each entry
            // comes from a running key that is updated per index and reduced modulo 63, so every
            // entry lies in 0..62.
            if (decodeKeyTable == null) {
                decodeKeyTable = CharArray(32767)
                var key = 3
                for (i in 0..32766) {
                    key = ((key xor i) + key + 60) % 63
                    decodeKeyTable!![i] = key.toChar()
                }
            }

            val decoded = CharArray(encoded.length)
            val encodedChars = encoded.toCharArray()

            // Output char i is input char i XORed with table entry i, so the key depends only on
            // position. Because decoded starts zero-filled, adding to decoded[i] leaves just the
            // XOR result.
            for (i in 0..encoded.length - 1) {
                val encodedChar = encodedChars[i].code
                val keyChar = decodeKeyTable!![i].code
                decoded[i] = (decoded[i].code + (encodedChar xor keyChar)).toChar()
            }
            return String(decoded)
        }
    }
}
