/*
 * Builds the discovery landing bottom menu. BottomMenu collects the user profile from a StateFlow,
 * picks the game-handle button label from it, and shows a bottom sheet dialog that starts
 * expanded, with Content as its body. Content lays out a scrollable card holding a profile
 * settings section, a support section and the about-game block, plus a close button pinned to the
 * top end. Each menu button calls a private helper that first sends one event to the
 * DiscoveryMenuFragmentEventHandler and then calls onDismiss, so every choice closes the menu.
 * BottomMenuPreview renders Content alone, with a fake handler and fixed data, and no dialog.
 */
@file:JvmName("BottomMenuKt")

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.liveData
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.fakeMenuABoutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.hiddenFromAccessibility
import com.netflix.nfgsdk.R as NetflixR
import app.compose2.ButtonSize
import app.compose2.ButtonType
import app.compose2.HawkinsIconButton
import app.tokens.TextColorStyle
import fonts.ColorTokens.resolveColor as themeColor
import fonts.ColorTokens.resolveColorInComposition as tokenColor
import fonts.ThemeDefaults.theme as LocalHawkinsTheme
import hawkins.text.renderPlainText as Text
import kotlinx.coroutines.flow.StateFlow

// Tags applied to the menu elements and the label shown in the preview
private val previewGameHandleText = resolveString("")
/**
 * Each value is resolved once, when the file's top-level properties are initialized. Each is
 * passed to hiddenFromAccessibility on exactly one element of Content, while the first one is used
 * only as the preview label.
 */
private val contentColumnTag = resolveString("")
private val profileSettingsTitleTag = resolveString("")
private val gameHandleButtonTag = resolveString("")
private val switchProfileButtonTag = resolveString("")
private val supportTitleTag = resolveString("")
private val accountButtonTag = resolveString("")
private val communityGuidelinesButtonTag = resolveString("")
private val helpButtonTag = resolveString("")
private val signOutButtonTag = resolveString("")
private val aboutGameTag = resolveString("")
private val closeButtonTag = resolveString("")

/**
 * Opens a bottom menu, containing various options.
 *
 * @param profileFlow flow emitting current user profile
 * @param handler handles user events
 * @param aboutGame menu information about the game
 * @param onDismiss callback invoked when menu is dismissed
 */
@Composable
fun BottomMenu(
    profileFlow: StateFlow<UserProfile?>,
    handler: DiscoveryMenuFragmentEventHandler,
    aboutGame: LiveData<MenuAboutGame>,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The profile State is read below, so a new profile emission recomposes BottomMenu and can
    // switch the handle label; a null value means there is no profile.
    val profile = profileFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Resolved during composition and then captured into the dialog properties below.
    val navigationBarColor = tokenColor(Token.Color.Gray900)
    // Worked cases: a full handle of "abc" gives the manage label, an empty handle gives the
    // create label, and a null profile or null handle leaves this null.
    val gameHandleStringRes = profile.value?.getFullHandle()?.let {
        if (it.isNotEmpty()) {
            NetflixR.string.menu_manage_game_handle_button
        } else {
            NetflixR.string.menu_create_game_handle_button
        }
    }
    // A null resource id falls back to the create label, so a missing profile reads the same as an
    // empty handle.
    val stringGameHandle = context.getString(
        gameHandleStringRes
            ?: NetflixR.string.menu_create_game_handle_button
    )
    // Keyed on onDismiss, so the dialog gets a stable lambda that is recreated only when a
    // different callback is passed in.
    val onDismissCallback = remember(onDismiss) {
        { onDismiss.invoke() }
    }

    // Remembered with no keys, so it is built once from the navigationBarColor of the first
    // composition, with the sheet's behavior set to the Expanded state.
    val bottomSheetSettings = remember {
        BottomSheetDialogProperties(
            NavigationBarProperties(navigationBarColor),
            BottomSheetBehaviorProperties(BottomSheetBehaviorProperties.State.Expanded),
        )
    }

    BottomSheetDialog(
        onDismissCallback,
        bottomSheetSettings
    ) {
        // Content receives the raw onDismiss rather than the remembered wrapper; both end in the
        // same call.
        Content(
            modifier = modifier,
            stringGameHandle = stringGameHandle,
            handler = handler,
            onDismiss = onDismiss,
            aboutGame = aboutGame
        )
    }
}

/**
 * Draws Content straight onto a full-screen black Box, so the card can be seen without opening
 * BottomSheetDialog.
 */
@Composable
fun BottomMenuPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // run makes the fake handler the receiver, which is why it is passed on as this@run.
        FakeDiscoveryMenuFragmentEventHandler.run {
            // The liveData builder emits the single fake about-game value once the LiveData is
            // observed.
            val menuAboutGame = liveData<MenuAboutGame> {
                emit(fakeMenuABoutGame)
            }
            // A remembered function reference, so close and button taps in the preview end in a
            // no-op.
            val onDismiss = remember { ::doNothing }
            Content(
                modifier = Modifier,
                stringGameHandle = previewGameHandleText,
                handler = this@run,
                onDismiss = onDismiss,
                aboutGame = menuAboutGame
            )
        }
    }
}

/**
 * Target of the preview's onDismiss reference.
 */
private fun doNothing() {}

@Composable
private fun Content(
    modifier: Modifier,
    stringGameHandle: String,
    handler: DiscoveryMenuFragmentEventHandler,
    onDismiss: () -> Unit,
    aboutGame: LiveData<MenuAboutGame>,
    ) {
    // Only the top corners are rounded, so the card's lower edge stays square.
    val contentShape = RoundedCornerShape(
        topStart = 16.dp,
        topEnd = 16.dp
    )

    Card(
        modifier = modifier,
        shape = contentShape,
        colors = CardDefaults.cardColors(containerColor = tokenColor(Token.Color.Gray900)),
    ) {
        // The Box lets the close button overlay the column at its top end. The same Gray900 token
        // colors both the card container and this background.
        Box(
            modifier = Modifier
                .background(tokenColor(Token.Color.Gray900))
                .fillMaxWidth()
        ) {
            // verticalScroll keeps every button and the about-game block reachable when the sheet
            // is shorter than its content, and wrapContentHeight sizes the column to its children.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .hiddenFromAccessibility(contentColumnTag),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Marked as a heading in semantics, as is the support title, so accessibility
                // services can treat both section titles as headings.
                Text(
                    stringResource(id = NetflixR.string.g2g_discovery_profile_settings_section_title),
                    tokenColor(Token.Color.SheetForeground),
                    Modifier
                        .semantics { heading() }
                        .padding(bottom = 16.dp)
                        .hiddenFromAccessibility(profileSettingsTitleTag),
                    TextColorStyle.TitleMedium
                )
                // The label comes from BottomMenu's handle logic, or from the fixed text in the
                // preview.
                ButtonFullForSheet(
                    stringGameHandle,
                    HawkinsIcon.Handle,
                    Modifier.hiddenFromAccessibility(gameHandleButtonTag)
                ) { openGameHandle(handler, onDismiss) }
                ButtonFullForSheet(
                    stringResource(id = NetflixR.string.g2g_discovery_switch_profile),
                    HawkinsIcon.SwitchProfile,
                    Modifier.hiddenFromAccessibility(switchProfileButtonTag)
                ) { openProfileSelector(handler, onDismiss) }
                // Resolves SheetForeground through the theme from LocalHawkinsTheme instead of
                // tokenColor. Its vertical padding also adds space above, which sets this title
                // apart from the buttons before it.
                Text(
                    stringResource(id = NetflixR.string.g2g_discovery_support_section_title),
                    themeColor(LocalHawkinsTheme.current, Token.Color.SheetForeground),
                    Modifier
                        .semantics { heading() }
                        .padding(vertical = 16.dp)
                        .hiddenFromAccessibility(supportTitleTag),
                    TextColorStyle.TitleMedium
                )
                ButtonFullForSheet(
                    stringResource(id = NetflixR.string.g2g_discovery_account),
                    HawkinsIcon.Account,
                    Modifier.hiddenFromAccessibility(accountButtonTag)
                ) { openAccountSettings(handler, onDismiss) }
                ButtonFullForSheet(
                    stringResource(id = NetflixR.string.g2g_discovery_game_community_guidelines),
                    HawkinsIcon.Guidelines,
                    Modifier.hiddenFromAccessibility(communityGuidelinesButtonTag)
                ) { openCommunityGuidelines(handler, onDismiss) }
                ButtonFullForSheet(
                    stringResource(id = NetflixR.string.g2g_discovery_help),
                    HawkinsIcon.Help,
                    Modifier.hiddenFromAccessibility(helpButtonTag)
                ) { openHelp(handler, onDismiss) }
                ButtonFullForSheet(
                    stringResource(id = NetflixR.string.g2g_discovery_sign_out),
                    HawkinsIcon.SignOut,
                    Modifier.hiddenFromAccessibility(signOutButtonTag)
                ) { openSignOut(handler, onDismiss) }

                // Separates the support buttons from the about-game block.
                Spacer(modifier = Modifier.height(16.dp))

                // Receives the LiveData itself rather than a current value.
                AboutGame(
                    aboutGame,
                    Modifier.hiddenFromAccessibility(aboutGameTag),
                )
            }
            // Declared after the column, so it is drawn on top of it at the Box's top end. It only
            // calls onDismiss and sends no handler event.
            HawkinsIconButton(
                type = ButtonType.Tertiary,
                size = ButtonSize.Small,
                icon = HawkinsIcon.Close,
                contentDescription = stringResource(id = NetflixR.string.accessibility_close_button_description),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
                    .hiddenFromAccessibility(closeButtonTag),
                onClick = { onDismiss.invoke() }
            )
        }
    }
}

private fun openGameHandle(
    handler: DiscoveryMenuFragmentEventHandler,
    onDismiss: () -> Unit
) {
    // Every tap on the game-handle button ends here, whether its label says create or manage.
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenGameHandle)
    // All six helpers follow this order: the event reaches the handler first, and only then is the
    // menu dismissed.
    onDismiss.invoke()
}

private fun openProfileSelector(
    handler: DiscoveryMenuFragmentEventHandler,
    onDismiss: () -> Unit
) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector)
    onDismiss.invoke()
}

private fun openAccountSettings(
    handler: DiscoveryMenuFragmentEventHandler,
    onDismiss: () -> Unit
) {
    // The event sent here is OpenAccountSetting.
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenAccountSetting)
    onDismiss.invoke()
}

private fun openCommunityGuidelines(
    handler: DiscoveryMenuFragmentEventHandler,
    onDismiss: () -> Unit
) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenCommunityGuidelines)
    onDismiss.invoke()
}

private fun openHelp(
    handler: DiscoveryMenuFragmentEventHandler,
    onDismiss: () -> Unit
) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenHelp)
    onDismiss.invoke()
}

private fun openSignOut(
    handler: DiscoveryMenuFragmentEventHandler,
    onDismiss: () -> Unit
) {
    // Sign out follows the same path as the other buttons: one event, then dismissal.
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenSignOut)
    onDismiss.invoke()
}
