/*
 * Renders the portrait profile gate screen in Compose: a transparent Scaffold whose toolbar
 * collapses as the page scrolls, with either the discovery page or an error notice as its body and
 * an optional bottom menu drawn over it. View state comes in through a StateFlow collected with
 * the lifecycle and is handed to the content composable, which chooses between the error notice
 * and the page. Test tags for each part come from decodeString, which XORs its input against a key
 * table built on first use and cached in decodeTable. A preview composable wires the screen to
 * fake flows, live data and a fake handler.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.liveData
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.fakeMenuABoutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.BottomMenu
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticePortrait
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarDefaults
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.rememberTopAppBarState
import com.netflix.mediaclient.util.withTestTag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import fakes.fakeUserProfileData as previewProfileData

// Lazily built key table used by decodeString
@JvmField
var decodeTable: CharArray? = null

private val PROFILE_GATE_TAG = decodeString("")
private val TOOLBAR_TAG = decodeString("")
private val CONTENT_TAG = decodeString("")
private val BOTTOM_MENU_TAG = decodeString("")
private val ERROR_NOTICE_TAG = decodeString("")
private val DEPP_PAGE_TAG = decodeString("")

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscoveryProfileGatePortrait(
    viewStateFlow: StateFlow<DiscoveryViewState>,
    userProfileFlow: StateFlow<UserProfile?>,
    aboutGame: LiveData<MenuAboutGame>,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    // Collection runs only while the lifecycle is at least STARTED, and each new
    // DiscoveryViewState recomposes this function.
    val state by viewStateFlow.collectAsStateWithLifecycle()

    val topAppBarState = rememberTopAppBarState()
    val firstLoad = remember { true }
    // Computed once, on first composition, from the state held at that moment; with no remember
    // key, sections that arrive later do not change it.
    val noData = remember {
        state.data?.sections.isNullOrEmpty()
    }
    // The toolbar and the Scaffold's nestedScroll share this scroll behavior, so scrolling the
    // page collapses the toolbar until it exits.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(topAppBarState, firstLoad = firstLoad, noData = noData)

    // Decides whether the bottom menu is shown; it starts false, and the menu's dismiss callback
    // sets it back to false.
    val showMoreOptions = remember {
        mutableStateOf(false)
    }

    Box(modifier = modifier.withTestTag(PROFILE_GATE_TAG)) {
        Scaffold(modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 0.dp)
            .background(Color.Transparent)
            .nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                ProfileGateToolbar(
                    userProfileFlow,
                    handler,
                    scrollBehavior,
                    Modifier.withTestTag(TOOLBAR_TAG)
                )
            },
            containerColor = Color.Transparent)
        { paddingValues ->

            DiscoveryProfileGatePortraitContent(
                state = state,
                paddingValues = paddingValues,
                handler = handler,
                modifier = Modifier.withTestTag(CONTENT_TAG),
            )

            // BottomMenu is placed in the Scaffold body after the content, so it is drawn on top
            // of the page.
            if (showMoreOptions.value) {
                BottomMenu(userProfileFlow, handler, aboutGame, { showMoreOptions.value = false }, Modifier.withTestTag(BOTTOM_MENU_TAG))
            }
        }
    }
}

/**
 * Previews the screen on a gray backdrop with an empty DiscoveryViewState, a profile built from
 * preview data, a LiveData that emits one about-game value, and the fake event handler.
 */
@Composable
fun DiscoveryProfileGatePortraitPreview() {
    Box(modifier = Modifier.fillMaxSize().background(Color.Gray)) {
        val viewStats = MutableStateFlow(DiscoveryViewState())
        val handler = FakeDiscoveryMenuFragmentEventHandler
        val aboutGame = liveData { emit(fakeMenuABoutGame) }
        DiscoveryProfileGatePortrait(
            viewStateFlow = viewStats,
            userProfileFlow = MutableStateFlow(UserProfileImpl(previewProfileData())),
            aboutGame = aboutGame,
            handler = handler,
            modifier = Modifier.background(Color.Black)
        )
    }
}

/**
 * Declared on BoxScope because the page uses matchParentSize, which is only available inside a
 * Box.
 */
@Composable
fun BoxScope.DiscoveryProfileGatePortraitContent(
    state: DiscoveryViewState,
    paddingValues: PaddingValues,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    // The error notice replaces the page only when loading failed and there is no data, so a
    // failed reload with earlier data still shows the page.
    if (state.pageLoadingState == LoadingState.ERROR && state.data == null) {
        Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.Center) {
            ErrorNoticePortrait(modifier.withTestTag(ERROR_NOTICE_TAG))
        }
    } else {
        // The page is moved up by this height and gets the same amount back as content padding
        val headerHeight = 70.dp
        // For example, with 100.dp of top bar padding the page starts 30.dp down and adds 70.dp of
        // inner top padding; with 50.dp the result would be negative, so it is clamped to 0.dp.
        val topPadding = (paddingValues.calculateTopPadding() - headerHeight).coerceAtLeast(0.dp)
        DiscoveryDeppPage(
            state,
            handler,
            Modifier
                .padding(start = 0.dp, top = topPadding, end = 0.dp, bottom = paddingValues.calculateBottomPadding())
                .matchParentSize()
                .withTestTag(DEPP_PAGE_TAG),
            PaddingValues(top = headerHeight),
        )
    }
}

/**
 * Returns a string of the same length, with each character XORed against the table entry at its
 * own index. The table is filled once, on the first call, from a running key and kept in
 * decodeTable for later calls. Inputs must be no longer than the table's 32767 entries.
 */
fun decodeString(s: String): String {
    val table = decodeTable ?: CharArray(32767).also {
        decodeTable = it
        var key = 3
        for (i in 0 until 32767) {
            key = (key + (key xor i) + 40) % 63
            it[i] = key.toChar()
        }
    }
    val chars = CharArray(s.length)
    val source = s.toCharArray()
    for (i in s.indices) {
        chars[i] = (source[i].code xor table[i].code).toChar()
    }
    return String(chars)
}
