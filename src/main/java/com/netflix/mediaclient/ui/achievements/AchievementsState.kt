/*
 * Holds the input for AchievementsEpoxyController: the offline flag and the achievements in
 * display order.
 */
package com.netflix.mediaclient.ui.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

data class AchievementsState(
    val offline: Boolean = false,
    val achievements: List<Achievement> = listOf()
) {

    /**
     * Puts the offline flag and the list between two fixed strings decoded once per class load.
     */
    override fun toString() = StringBuilder(toStringPrefix).append(offline).append(toStringMiddle).append(achievements).append(')').toString()

    private companion object {
        val toStringPrefix = AchievementsEpoxyController.decodeString("")
        val toStringMiddle = AchievementsEpoxyController.decodeString("")
    }
}
