package com.netflix.games.social

import alrenex.ZenvaDexHelper
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SocialPresentActionSheetEnd
import com.netflix.cl.model.event.discrete.game.SocialPresentActionSheetStart

/**
 * Presents the social action sheet of [playerId]: the in-game social screen with that player's
 * card, started from the SDK's context in a task of its own.
 */
internal class ActionSheetFlow(private val api: SocialApiImpl, private val playerId: String) {

    fun show() {
        val startTime = System.currentTimeMillis()
        val requestId = ZenvaDexHelper.generateUuid()
        Logger.logEvent(SocialPresentActionSheetStart(playerId, API_NAME, requestId))
        InGameSocialActivity.start(api.socialService.appContext, playerId, newTask = true)
        val timeTaken = System.currentTimeMillis() - startTime
        Logger.logEvent(
            SocialPresentActionSheetEnd(API_NAME, true, startTime, requestId, timeTaken.toString(), 0L, null, null)
        )
    }

    companion object {
        private const val API_NAME = "presentSocialActionSheet"
    }
}
