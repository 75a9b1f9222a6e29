package app.social

import androidx.compose.ui.Modifier
import app.friends.AppBars
import app.sections.SectionData
import app.sections.SocialPlayersLists
import app.social.sheet.SocialPlayerLoadingHelpers
import app.social.sheet.SocialPlayerLoadingSheets
import app.social.sheet.SocialPlayerLoadingSheetsV2
import com.netflix.mediaclient.ui.common.compose.ComposeSizeThresholdHelpersKt
import com.netflix.mediaclient.ui.common.compose.LoadingScreenKt
import com.netflix.mediaclient.ui.common.compose.OfflineHintKt
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.CoroutineScope
import app.outcome.Outcome
import playerdb.ActionSource
import kotlinx.collections.immutable.ImmutableMap as ReportStateMap

/**
 * This is a content lambda that holds every value it renders. invoke only forwards to
 * renderContent.
 */
internal class ConstrainedContent(
    private val isOffline: Boolean,
    private val isRefreshing: Boolean,
    private val items: List<SectionData>?,
    private val showLoadingOverlay: Boolean,
    private val emptyContent: Function3<a0.e_2, q0.l_2, Int, Unit>?,
    private val listContent: Function3<a0.e_2, q0.l_2, Int, Unit>?,
    private val showHeader: Boolean,
    private val itemsByTitle: ReportStateMap<String, ReportStateMap<ActionSource, Outcome>>,
    private val eventHandler: UiEventHandler,
    private val listState: b0.y_2,
    private val density: p2.d_2,
    private val showBottomBar: Boolean,
    private val colors: n0.g_2,
    private val isOfflineMode: Boolean,
    private val primaryFlow: Outcome,
    private val coroutineScope: CoroutineScope,
    private val secondaryFlow: Outcome,
    private val tertiaryFlow: Outcome,
    private val appBarHeight: q0.f1_2<p2.g_2>,
    private val visibleState: q0.f3_2<Boolean>,
    private val title: String
) : Function3<a0.e_2, q0.l_2, Int, Unit> {

    override operator fun invoke(p1: a0.e_2, p2: q0.l_2, p3: Int) {
        renderContent(p1, p2, p3)
    }

    fun renderContent(box: a0.e_2, composer: q0.l_2, changed: Int) {
        var ch = changed
        // When bits 0xe say nothing about box, they are filled from R(box): 4 if it reports a
        // change, 2 if not.
        if (ch and 0xe == 0) {
            ch = ch or if (composer.R(box)) 4 else 2
        }
        // This skips only when box is marked unchanged (2), bit 16 is set, bits 1, 8 and 64 are
        // clear, and v() allows it. For example, ch = 18 gives 18 and 0x5b = 18.
        if (ch and 0x5b == 18 && composer.v()) {
            composer.D()
        } else {
            // Both thresholds are read once and reused by the branches and by the offline hint
            // below.
            val atWidth = ComposeSizeThresholdHelpersKt.overWidthThreshold(box, composer, ch and 14)
            val atHeight = ComposeSizeThresholdHelpersKt.overHeightThreshold(box, composer, ch and 14)
            // Branch order matters: offline wins over refreshing. The loading branch also catches
            // a null or empty items list.
            when {
                isOffline -> {
                    composer.e(-137294517)
                    OfflineHintKt.OfflineHintFullScreen(box.d(Modifier.Companion, c1.b_2.a.d()), null, composer, 0, 2)
                    composer.O()
                }

                isRefreshing || items.isNullOrEmpty() -> {
                    composer.e(-137143206)
                    LoadingScreenKt.LoadingScreen(null, composer, 0, 1)
                    // The header content is drawn over the loading screen only when
                    // showLoadingOverlay is set.
                    if (showLoadingOverlay) {
                        emptyContent?.let { content -> ListHeaders.listHeaderContainer(box, content, atWidth, appBarHeight.value.l(), composer, ch and 14) }
                    }
                    composer.O()
                }

                // items is non-null and non-empty here, since the branch above takes both of those
                // cases. This branch needs every section to have no players.
                listContent != null && items.all { it.players.isEmpty() } -> {
                    composer.e(-136799137)
                    // The inner group wraps only the optional header, so listContent is called
                    // after that group closes.
                    composer.e(-1666980494)
                    if (showHeader) {
                        emptyContent?.let { content ->
                            ListHeaders.listHeaderContainer(box, content, atWidth, appBarHeight.value.l(), composer, ch and 14)
                        }
                    }
                    composer.O()
                    listContent.invoke(box, composer, ch and 14)
                    composer.O()
                }

                else -> {
                    composer.e(-136484983)
                    val companion: Modifier.Companion = Modifier.Companion
                    // Past the width threshold the content is capped at getWidth_narrowed_content.
                    // Otherwise the modifier adds nothing.
                    val modifier = box.d(
                        if (atWidth) {
                            companion.then(
                                androidx.compose.foundation.layout.m_2.s(
                                    companion,
                                    0f,
                                    ComposeSizeThresholdHelpersKt.getWidth_narrowed_content(),
                                    1,
                                    null
                                )
                            )
                        } else {
                            companion.then(companion)
                        },
                        c1.b_2.a.l()
                    )
                    // appBarHeight is written by onHeightChanged below, so this padding follows
                    // the measured bar height.
                    val listBottomPadding = appBarHeight.value.l()
                    val listTopPadding = a0.v0_2.c(a0.z0_2.b(a0.t0_2.a, composer, 8), composer, 0).a()
                    // tag and 0b1011 == 2 means nothing changed, and with v() true the header is
                    // skipped.
                    val stickyHeader: (q0.l_2, Int) -> Unit = { comp, tag ->
                        if (tag and 0b1011 == 2 && comp.v()) {
                            comp.D()
                        } else {
                            emptyContent?.invoke(box, comp, 0)
                        }
                    }
                    SocialPlayersLists.SocialPlayersList(
                        items,
                        itemsByTitle,
                        eventHandler,
                        modifier,
                        null,
                        listState,
                        listBottomPadding,
                        listTopPadding,
                        x0.c_2.b(composer, 685129656, true, stickyHeader),
                        composer,
                        100663304,
                        16
                    )
                    composer.O()
                }
            }

            val visible = visibleState.value
            composer.e(-1666941542)
            val changedDensity = composer.R(density)
            val density0 = density
            val state = appBarHeight
            var updateRule = composer.g()
            // The height callback is rebuilt only on first composition or when density changes.
            // This keeps heightDp computed with the current density.
            if (changedDensity || updateRule == q0.l_2.a.a()) {
                // Stores the measured app bar height in dp
                updateRule = { newHeight: Int ->
                    val heightDp = density0.l0(newHeight)
                    state.value = p2.g_2.d(heightDp)
                }
                composer.K(updateRule)
            }
            @Suppress("UNCHECKED_CAST")
            val onHeightChanged = updateRule as Function1<Int, Unit>
            composer.O()
            val titleContent: (q0.l_2, Int) -> Unit = { comp, tag ->
                if (tag and 0b1011 == 2 && comp.v()) {
                    comp.D()
                } else {
                    AppBars.TitledAppBar(title, eventHandler, null, true, comp, 3072, 4)
                }
            }
            AppBars.AnimatedAppBar(
                visible,
                null,
                onHeightChanged,
                x0.c_2.b(composer, -488994351, true, titleContent),
                composer,
                3072,
                2
            )
            val barModifier = a0.x0_2.c(box.d(Modifier.Companion, c1.b_2.a.l()))
            n0.c_2.d(
                showBottomBar,
                colors,
                barModifier,
                0L,
                0L,
                false,
                composer,
                n0.g_2.j shl 3,
                56
            )
            // The second argument is true only when neither isOfflineMode nor isOffline is set.
            OfflineHintKt.AnimatedOfflineHint(
                box,
                !isOfflineMode && !isOffline,
                null,
                atHeight,
                composer,
                ch and 14,
                2
            )
            // The three sheets are composed last, after the bars and the offline hint, and they
            // run whichever branch above was taken.
            SocialPlayerLoadingSheets.showLoadingSheet(primaryFlow, eventHandler, itemsByTitle, coroutineScope, null, composer, 4096, 16)
            SocialPlayerLoadingHelpers.renderLoadingResult(secondaryFlow, eventHandler, itemsByTitle, coroutineScope, null, composer, 4096, 16)
            SocialPlayerLoadingSheetsV2.showLoadingSheetV2(tertiaryFlow, eventHandler, itemsByTitle, coroutineScope, null, composer, 4096, 16)
        }
    }
}
