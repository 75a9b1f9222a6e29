/*
 * Turns an AchievementsState into a horizontal list of Epoxy models: an optional offline banner,
 * then one card per achievement, with a spacer wherever consecutive achievements switch status
 * class. Before adding cards, buildModels groups the list into runs by status class and publishes
 * each run's pixel width through sublistTypeWidthMap for SublistWidthProvider. It also works out
 * which cards to highlight from the recent IDs. Card text, background and icon come from extension
 * properties that mask hidden achievements, while card width, offline opacity and drawables are
 * read once into Assets.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.graphics.drawable.Drawable
import android.icu.text.DateFormat
import android.icu.util.TimeZone
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.compat.ContextCompatHelper
import app.locale.LocaleHelper
import app.navigation.endRenderNavigationLevel
import app.text.LocalizedString
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.ui.achievements.SublistTitlesController.SublistType
import com.netflix.mediaclient.ui.achievements.SublistTitlesController.SublistWidthProvider
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.ui.achievements.epoxy_models.OfflineModel_
import com.netflix.mediaclient.ui.epoxy_models.api.SpacerModel_
import com.netflix.mediaclient.util.PlatformUtil
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * Both Epoxy handlers use the main thread when PlatformUtil.isCompact() is true, otherwise the
 * async background handler. A null recentAchievementIds means no card is highlighted.
 */
class AchievementsEpoxyController(
    private val context: Context,
    private val recentAchievementIds: Set<String>? = null,
    private val showOfflineIfNeeded: Boolean = false
) : TypedEpoxyController<AchievementsState>(
    if (PlatformUtil.isCompact()) EpoxyAsyncUtil.MAIN_THREAD_HANDLER else EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    if (PlatformUtil.isCompact()) EpoxyAsyncUtil.MAIN_THREAD_HANDLER else EpoxyAsyncUtil.getAsyncBackgroundHandler()
), SublistWidthProvider {
    internal class Assets(
        val context: Context
    ) {
        /**
         * Horizontal space for one card, with the margin counted on both sides; for example, a 200
         * px card with an 8 px margin takes 216 px.
         */
        val widthPerCard =
            context.resources.getDimensionPixelSize(R.dimen.achievement_card_fixed_width) +
                context.resources.getDimensionPixelSize(R.dimen.achievement_card_margin) * 2

        /**
         * Reads the resource through a TypedValue, following references, and takes its float
         * value.
         */
        val offlineOpacity: Float = TypedValue()
            .also { context.resources.getValue(R.integer.achievement_card_offline_opacity, it, true) }
            .float

        val unlockedIconFallback = ContextCompat.getDrawable(context, R.drawable.ic_trophy_unlocked)
        val lockedIconFallback = ContextCompat.getDrawable(context, R.drawable.ic_trophy_locked)
        val lockedHiddenIcon = ContextCompat.getDrawable(context, R.drawable.ic_trophy_locked_hidden)
    }

    /**
     * Replaced on every buildModels call and stays null until the first build.
     */
    override var sublistTypeWidthMap: Map<SublistType, Int>? = null

    private val assets = Assets(context)
    private val locale = LocaleHelper.getDeviceLocale(context)
    /**
     * Medium-style dates in the device locale and the default time zone, used only for unlock
     * dates.
     */
    private val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).also {
        it.timeZone = TimeZone.getDefault()
    }

    /**
     * For a visible locked achievement, both halves are the same locked string. A hidden one gets
     * null. An unlocked one gets the formatted date paired with a localized sentence that contains
     * it, or null when unlockedDate is null.
     */
    private val Achievement.statusText: Pair<String, String>?
        get() = when (status) {
            is AchievementStatus.Locked -> {
                if (isHidden(this)) {
                    null
                } else {
                    context.getString(R.string.achievement_card_status_locked)
                }?.let {
                    it to it
                }
            }
            is AchievementStatus.Unlocked -> {
                status.unlockedDate?.let(dateFormat::format)?.let { formattedDate ->
                    formattedDate to LocalizedString.factory.localize(R.string.achievement_card_status_unlocked, context, decodeString("") to formattedDate)
                }
            }
        }

    /**
     * The !! requires localizedTitle to be non-null for any achievement that is not hidden.
     */
    private val Achievement.title: String
        get() = (if (isHidden(this)) {
            context.getString(R.string.achievement_hidden_title)
        } else {
            localizedTitle
        })!!

    private val Achievement.description: String
        get() = (if (isHidden(this)) {
            context.getString(R.string.achievement_hidden_desc)
        } else {
            localizedDescription
        })!!

    /**
     * Chosen by status class only, so hidden and visible locked cards share a background.
     */
    private val Achievement.background: Drawable?
        get() = ContextCompatHelper.getDrawable(
            context,
            when (status) {
                is AchievementStatus.Locked -> R.drawable.achievement_card_locked_background
                is AchievementStatus.Unlocked -> R.drawable.achievement_card_unlocked_background
            }
        )

    /**
     * The sublist maps are built before any card is added, so spacer placement, posInSublist and
     * the published widths all come from the same grouping.
     */
    override fun buildModels(data: AchievementsState) {
        if (showOfflineIfNeeded && data.offline) {
            OfflineModel_().id(decodeString("")).addTo(this)
        }
        val indexToFirstItemInSublist = buildSublistFirstItemIndexMap(data.achievements)
        sublistTypeWidthMap =
            buildSublistTotalWidthMap(
                achievements = data.achievements,
                indexToFirstItemInSublist = indexToFirstItemInSublist,
                widthPerCard = assets.widthPerCard
            )

        // Holds an empty set when recentAchievementIds is null, so no card is highlighted in that
        // case.
        val recentAchievementIdsNullOrUpToTheLastOfRecentOnes = getAllAchievementsUpToTheLastOfRecentOnes(recentAchievementIds, data.achievements)

        // The index > 0 check keeps a spacer from leading the row.
        data.achievements.forEachIndexed { index, achievement ->
            if (indexToFirstItemInSublist[index] == index && index > 0) {
                // Add space between different sublists
                SpacerModel_()
                    .id(decodeString("") + achievement.achievementId + decodeString(""))
                    .width(context.resources.getDimensionPixelSize(R.dimen.achievement_card_spacer_width))
                    .addTo(this)
            }

            val contributesToBadge = achievement.achievementId in recentAchievementIdsNullOrUpToTheLastOfRecentOnes
            AchievementCardModel_()
                .id(decodeString("") + achievement.achievementId)
                .fallbackImage(assets.getAchievementTrophyDrawable(achievement))
                .achievementImageUrl(
                    if (isHidden(achievement)) {
                        null
                    } else {
                        achievement.imageUrl
                    }
                )
                .title(achievement.title)
                .description(achievement.description)
                .statusText(achievement.statusText)
                .background(achievement.background)
                .highlight(contributesToBadge)
                .sublistType(achievement.status.sublistType)
                .posInSublist(index - indexToFirstItemInSublist.getOrDefault(index, 0))
                .opacity(if (data.offline) assets.offlineOpacity else 1.0f)
                .renderCompletionListener(object : RenderCompletionListener {
                    // Each card reports the end of its render to the context's navigation level.
                    override fun onRenderEnded(reason: RenderCompletionReason) {
                        context.endRenderNavigationLevel(
                            reason = reason
                        )
                    }
                })
                .addTo(this)
        }
    }

    /**
     * Hidden locked cards get the hidden trophy, other locked cards the locked trophy, and
     * unlocked cards the unlocked trophy.
     */
    private fun Assets.getAchievementTrophyDrawable(achievement: Achievement) = when (achievement.status) {
        is AchievementStatus.Locked ->
            if (achievement.status.hidden) {
                lockedHiddenIcon
            } else {
                lockedIconFallback
            }
        is AchievementStatus.Unlocked -> unlockedIconFallback
    }

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        // Builds the key table once, then XORs each character of the input with it.
        @JvmStatic
        fun decodeString(s: String): String {
            // The table is filled on the first call and kept in keyTable for every later call.
            if (keyTable == null) {
                val table = CharArray(32767)
                keyTable = table
                var key = 3
                for (j in 0 until 32767) {
                    key = (key + (key xor j) + 66) % 63
                    table[j] = key.toChar()
                }
            }
            val table = keyTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in 0 until s.length) {
                result[i] = (chars[i].code xor table[i].code).toChar()
            }
            return String(result)
        }

        /** A hidden achievement shows neither its title, description nor image until unlocked. */
        internal fun isHidden(achievement: Achievement): Boolean =
            (achievement.status as? AchievementStatus.Locked)?.hidden == true

        /**
         * Maps each index to the index where its run of equal status class begins. For example,
         * statuses [U, U, L, L, L] give {0:0, 1:0, 2:2, 3:2, 4:2}. An empty list gives an empty
         * map.
         */
        internal fun buildSublistFirstItemIndexMap(
            achievements: List<Achievement>
        ): Map<Int, Int> {
            val indexMap = mutableMapOf<Int, Int>()
            var previousStatus: AchievementStatus? = null
            var firstIndex = 0
            achievements.forEachIndexed { index, achievement ->
                // A new sublist starts whenever the status class changes
                if (previousStatus == null || achievement.status.javaClass != previousStatus?.javaClass) {
                    firstIndex = index
                }
                indexMap[index] = firstIndex
                previousStatus = achievement.status
            }
            return indexMap
        }

        /**
         * Walks from the last index backward, so the first index met for each run is that run's
         * last item, and the run's width is (last - first + 1) * widthPerCard. For example, [U, U,
         * L, L, L] at 216 px gives L = 3 * 216 = 648 and U = 2 * 216 = 432. If one status type
         * appears in two separate runs, the earlier run is visited last and its width overwrites
         * the later one's.
         */
        internal fun buildSublistTotalWidthMap(
            achievements: List<Achievement>,
            indexToFirstItemInSublist: Map<Int, Int>,
            widthPerCard: Int
        ) = mutableMapOf<SublistType, Int>().also { typeToSize ->
            var lastValue: Int? = null
            achievements.indices.reversed().forEach { i ->
                indexToFirstItemInSublist.getOrElse(i) { null }?.let { indexToFirstItem ->
                    if (lastValue == null || lastValue != indexToFirstItem) {
                        // Remembering the run start makes later items of the same run get skipped.
                        lastValue = indexToFirstItem
                        val sublistWidth = (i - indexToFirstItem + 1) * widthPerCard
                        achievements[i].status.sublistType.let { type ->
                            typeToSize[type] = sublistWidth
                        }
                    }
                }
            }
        }

        /**
         * Walks the list backward until it meets the last recent achievement in display order,
         * then collects that achievement and every achievement before it. For example, with ids
         * [a, b, c, d] and recent {b}, the result is {a, b}. A null set, or no match, gives an
         * empty set.
         */
        internal fun getAllAchievementsUpToTheLastOfRecentOnes(
            recentAchievementIds: Set<String>? = null,
            achievements: List<Achievement>
        ) = recentAchievementIds?.let {
            val ids = mutableSetOf<String>()
            var accumulate = false
            achievements.reversed().forEach { achievement ->
                if (accumulate) {
                    ids.add(achievement.achievementId)
                } else {
                    if (achievement.achievementId in recentAchievementIds) {
                        ids.add(achievement.achievementId)
                        accumulate = true
                    }
                }
            }
            ids
        } ?: setOf()
    }
}
