package com.netflix.mediaclient.ui.menu

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Presented

/**
 * The games menu's client logging within the game play session [gamePlaySessionId].
 */
class MenuCL(val gamePlaySessionId: String?) {
    /** The player opened the achievements from the menu: the achievements list is presented. */
    fun logAchievementsTapped() {
        Logger.logEvent(Presented(AppView.achievementsList, false, null))
    }
}
