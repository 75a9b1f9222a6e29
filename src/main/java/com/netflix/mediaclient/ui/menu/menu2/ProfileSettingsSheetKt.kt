@file:OptIn(ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.menu2

import android.content.res.Resources
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overHeightThreshold
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.AboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ButtonFullForSheet
import com.netflix.mediaclient.util.withHiddenSemantics
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope
import bottomsheet.hideSheetThen
import app.compose2.HawkinsIconButton
import app.compose2.ButtonSize
import app.compose2.ButtonType
import app.tokens.TextColorStyle
import fonts.ColorTokens.resolveColorInComposition
import hawkins.text.renderPlainText as Text
import ui.category.ProfilesItem

@Composable
fun ProfileSettingsSheet(
    profile: UserProfile?,
    aboutGame: MenuAboutGame?,
    handler: UiEventHandler,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        modifier = modifier,
    ) {
        val handleButtonLabel = stringResource(
            if (profile?.fullHandle.isNullOrEmpty()) {
                R.string.menu_create_game_handle_button
            } else {
                R.string.menu_manage_game_handle_button
            },
        )

        Content(
            handler = handler,
            profileName = handleButtonLabel,
            aboutGame = aboutGame,
            sheetState = sheetState,
            onDismiss = onDismiss,
        )
    }
}

@Composable
internal fun Content(
    handler: UiEventHandler,
    profileName: String,
    aboutGame: MenuAboutGame?,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    // Below API 30 the top padding is read from a dimension resource, if one is found
    val sheetHeight = if (Build.VERSION.SDK_INT < 30) {
        val context = LocalContext.current
        val identifier = context.resources.getIdentifier("", "", "")
        ((if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0) /
            Resources.getSystem().displayMetrics.density).dp
    } else {
        0.dp
    }

    val scope = rememberCoroutineScope()

    BoxWithConstraints(
        Modifier
            .background(resolveColorInComposition(Token.Color.Gray800))
            .fillMaxSize(),
    ) {
        if (overHeightThreshold()) {
            ContentTall(
                sheetHeight,
                sheetState,
                scope,
                onDismiss,
                handler,
                profileName,
                aboutGame,
            )
        } else {
            ContentShort(
                sheetHeight,
                sheetState,
                scope,
                onDismiss,
                handler,
                profileName,
                aboutGame,
            )
        }
    }
}

@Composable
private fun ContentTall(
    sheetHeight: Dp,
    sheetState: SheetState,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
    handler: UiEventHandler,
    profileName: String,
    aboutGame: MenuAboutGame?,
) {
    Column {
        Box(modifier = Modifier.weight(1f)) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .padding(top = sheetHeight)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .withHiddenSemantics(contentModifierTag),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ContentBody(sheetState, scope, onDismiss, handler, profileName)
            }
        }
        AboutGame(
            game = aboutGame,
            modifier = Modifier
                .padding(8.dp)
                .withHiddenSemantics(aboutGameModifierTag),
        )
    }
}

@Composable
private fun ContentShort(
    sheetHeight: Dp,
    sheetState: SheetState,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
    handler: UiEventHandler,
    profileName: String,
    aboutGame: MenuAboutGame?,
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .windowInsetsPadding(WindowInsets.navigationBars)
            .padding(top = sheetHeight)
            .fillMaxWidth()
            .wrapContentHeight()
            .withHiddenSemantics(contentModifierTag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ContentBody(sheetState, scope, onDismiss, handler, profileName)
        AboutGame(
            game = aboutGame,
            modifier = Modifier
                .padding(8.dp)
                .withHiddenSemantics(aboutGameModifierTag),
        )
    }
}

@Composable
private fun ContentBody(
    sheetState: SheetState,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
    handler: UiEventHandler,
    profileName: String,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        SectionTitle(
            modifier = Modifier
                .withHiddenSemantics(sectionModifierTag)
                .weight(1f),
            title = stringResource(R.string.g2g_discovery_profile_settings_section_title),
        )
        HawkinsIconButton(
            onClick = { sheetState.hideSheetThen(scope) { onDismiss.invoke() } },
            icon = HawkinsIcon.Close,
            contentDescription = stringResource(
                R.string.accessibility_close_button_description,
            ),
            modifier = Modifier
                .padding(16.dp)
                .withHiddenSemantics(closeButtonModifierTag),
            size = ButtonSize.Small,
            type = ButtonType.Tertiary,
        )
    }
    ButtonFullForSheet(
        text = handleButtonLabel,
        modifier = Modifier.withHiddenSemantics(manageProfileModifierTag),
        icon = HawkinsIcon.Edit,
        onClick = { handler.onUiEvent(MenuUiEvent.OpenOnlineVisibility) },
    )
    ButtonFullForSheet(
        text = profileName,
        modifier = Modifier.withHiddenSemantics(profileModifierTag),
        icon = ProfilesItem,
        onClick = { handler.onUiEvent(MenuUiEvent.OpenGameHandle) },
    )
    ButtonFullForSheet(
        text = stringResource(
            R.string.g2g_discovery_switch_profile,
        ),
        modifier = Modifier.withHiddenSemantics(switchProfileModifierTag),
        icon = HawkinsIcon.SwitchProfile,
        onClick = { handler.onUiEvent(MenuUiEvent.OpenProfileSelector) },
    )
    Spacer(modifier = Modifier.height(30.dp))
    SectionTitle(
        modifier = Modifier.withHiddenSemantics(supportSectionModifierTag),
        title = stringResource(R.string.g2g_discovery_support_section_title),
    )
    ButtonFullForSheet(
        text = stringResource(R.string.g2g_discovery_account),
        modifier = Modifier.withHiddenSemantics(accountButtonTag),
        icon = HawkinsIcon.Account,
        onClick = { handler.onUiEvent(MenuUiEvent.OpenAccountSettings) },
    )
    ButtonFullForSheet(
        text = blockedPlayersLabel,
        modifier = Modifier.withHiddenSemantics(blockedPlayersModifierTag),
        icon = HawkinsIcon.Block,
        onClick = { handler.onUiEvent(MenuUiEvent.OpenBlockedPlayers) },
    )
    ButtonFullForSheet(
        text = stringResource(R.string.g2g_discovery_game_community_guidelines),
        modifier = Modifier.withHiddenSemantics(communityModifierTag),
        icon = HawkinsIcon.Guidelines,
        onClick = { handler.onUiEvent(MenuUiEvent.OpenCommunityGuidelines) },
    )
    ButtonFullForSheet(
        text = stringResource(R.string.g2g_discovery_help),
        modifier = Modifier.withHiddenSemantics(helpModifierTag),
        icon = HawkinsIcon.Help,
        onClick = { handler.onUiEvent(MenuUiEvent.OpenHelp) },
    )
    ButtonFullForSheet(
        text = stringResource(R.string.g2g_discovery_sign_out),
        modifier = Modifier.withHiddenSemantics(signOutModifierTag),
        icon = HawkinsIcon.SignOut,
        onClick = { handler.onUiEvent(MenuUiEvent.SignOut) },
    )
}

@Composable
private fun SectionTitle(modifier: Modifier = Modifier, title: String) {
    Text(
        text = title,
        color = resolveColorInComposition(Token.Color.SheetForeground),
        modifier = modifier
            .semantics(mergeDescendants = false) {
                heading()
            }
            .padding(16.dp),
        style = TextColorStyle.TitleMedium,
    )
}

const val TEST_TAG_PROFILE_SETTINGS_SHEET = ""
private val manageProfileModifierTag = ""
private val blockedPlayersModifierTag = ""
private val aboutGameModifierTag = ""
private val contentModifierTag = ""
private val handleButtonLabel = ""
private val signOutModifierTag = ""
private val supportSectionModifierTag = ""
private val profileModifierTag = ""
private val switchProfileModifierTag = ""
private val communityModifierTag = ""
private val sectionModifierTag = ""
private val accountButtonTag = ""
private val helpModifierTag = ""
private val closeButtonModifierTag = ""
private val blockedPlayersLabel = ""
