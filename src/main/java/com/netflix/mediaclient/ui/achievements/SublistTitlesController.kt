package com.netflix.mediaclient.ui.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus

internal fun AchievementStatus.getSublistType(): SublistTitlesController.SublistType {
    return when (this) {
        is AchievementStatus.LockedStatus -> SublistTitlesController.SublistType.LOCKED
        is AchievementStatus.UnlockedStatus -> SublistTitlesController.SublistType.UNLOCKED
    }
}
