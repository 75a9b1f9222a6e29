/*
 * Extension functions that let callers holding only the AchievementCacheApi interface report
 * unlock and list outcomes. Both assume the receiver is an AchievementEventReporter.
 */
package app.achievements.log

import app.achievements3.AchievementStatus2
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventEnd
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.Achievement
import com.netflix.mediaclient.service.NetflixPlatformProvider

internal fun AchievementCacheApi.reportUnlock(
    achievementListResultCode: AchievementStatus2,
    achievementName: String,
    achievementMilestoneIndex: Int,
    success: Boolean,
    metadata: AchievementMetadata? = null,
) {
    // The cast throws ClassCastException for any other AchievementCacheApi implementation. After
    // it, the receiver is smart-cast, so reporter members can be reached.
    this as AchievementEventReporter

    // The milestone index goes into the numeric slot that the list and error reports fill with 0.
    val logEvent = AchievementEventEnd(
        success,
        achievementMilestoneIndex.toLong(),
        achievementListResultCode.name,
        arrayOf(achievementName),
        AchievementActionType.achievementUnlock,
        metadata,
        null,
        NetflixPlatformProvider.getGamePlaySessionId(),
    )
    Logger.logEvent(logEvent)
}

internal fun AchievementCacheApi.reportListed(
    achievementListResultCode: AchievementStatus2,
    achievements: List<Achievement>?,
    success: Boolean,
    metadata: AchievementMetadata? = null,
) {
    this as AchievementEventReporter

    reportAchievementsListed(achievementListResultCode, achievements, success, metadata)
}
