/*
 * Renders the social list screen and a set of selectable visibility cards. socialListScreen
 * collects six view-model state flows with lifecycle awareness and passes their current values to
 * socialListContent. socialListContent wraps the header content in a pull-to-refresh box whose
 * gesture sends a Refresh event to the view model's handler. selectionCards draws one
 * selectionCard per key and label pair and reports taps through a callback. Highlighting comes
 * only from comparing each key with the selected key, so the caller owns the selection state.
 */
package app.social

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.icon.renderIcon as HawkinsIcons
import ui.hawkins.DotColor
import ui.hawkins.ThemedColorDot
import app.model2.FriendRecord
import app.social4.ScreenState
import app.social4.SocialViewModel2
import hawkins.text.renderPlainText as HawkinsText
import fonts.ThemeDefaults.theme as LocalTheme
import fonts.ColorTokens.resolveColor as colorOf
import fonts.ColorTokens.resolveColorInComposition
import app.tokens.TextColorStyle
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import java.util.Collections
import kotlin.Pair
import kotlinx.coroutines.flow.asStateFlow

/**
 * Read-only map from each visibility setting to its title, description and icon. mapOf keeps
 * insertion order, so iterating gives Only Friends before Only You.
 */
val options = Collections.unmodifiableMap(
    mapOf(
        FriendRecord.ONLY_FRIENDS to TitledIcon("Only Friends", "Your friends can see when you’re playing.", HawkinsIcon.Friends),
        FriendRecord.ONLY_YOU to TitledIcon("Only You", "Your friends can’t see when you’re playing, but you might see them in a game.", HawkinsIcon.Lock)
    )
)

@Composable
fun showLoading() {
    // The box fills the width so the 56 dp dot indicator centres horizontally, while its height
    // comes from the indicator alone.
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        ThemedColorDot(
            modifier = Modifier.size(56.dp).align(Alignment.Center),
            colorType = DotColor.Standard,
            size = 2.dp
        )
    }
}

/**
 * Forwards a pull-to-refresh gesture as a generic Refresh event, and the handler decides what
 * reloading means.
 */
private fun onRefresh(uiEventHandler: UiEventHandler) = uiEventHandler.onUiEvent(BaseUiEvent.Refresh)

private fun selectKey(onSelectKey: (FriendRecord) -> Unit, dataKey: FriendRecord) {
    onSelectKey(dataKey)
}

@Composable
fun selectionCard(
    text: String,
    desc: String,
    hawkinsIcon: HawkinsIcon,
    selected: Boolean,
    modifier: Modifier = Modifier
) {
    // Selected cards invert their colours: a Foreground background with ForegroundHighlight
    // content, against a secondary button surface with Foreground content when unselected.
    val backgroundColor = if (selected) Token.Color.Foreground else Token.Color.ButtonSurfaceSecondary
    val contentColor = if (selected) Token.Color.ForegroundHighlight else Token.Color.Foreground
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(resolveColorInComposition(backgroundColor))
            .padding(top = 10.dp, bottom = 12.dp)
            .padding(horizontal = 12.dp)
    ) {
        // weight(1f) gives the text column all the width the checkmark does not need, which keeps
        // the checkmark pinned to the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                HawkinsIcons(
                    icon = hawkinsIcon,
                    contentDescription = "Check",
                    iconColor = resolveColorInComposition(contentColor)
                )
                Spacer(modifier = Modifier.size(10.dp))
                HawkinsText(
                    text = text,
                    color = colorOf(LocalTheme.current, contentColor),
                    style = TextColorStyle.TitleMedium
                )
            }
            Spacer(modifier = Modifier.size(4.dp))
            HawkinsText(
                text = desc,
                color = colorOf(LocalTheme.current, contentColor)
            )
        }
        // The checkmark is always composed and only turned fully transparent when unselected, so
        // every card reserves the same space and the text does not shift when the selection
        // changes.
        HawkinsIcons(
            icon = HawkinsIcon.Checkmark,
            iconModifier = Modifier.padding(12.dp),
            iconColor = resolveColorInComposition(Token.Color.SurfaceSystemSuccess).copy(alpha = if (selected) 1f else 0f),
            contentDescription = "Check"
        )
    }
}

@Composable
fun selectionCards(
    selectionCardsData: List<Pair<FriendRecord, TitledIcon>>,
    selectedKey: FriendRecord,
    onSelectKey: (FriendRecord) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding is applied before clickable and before the card's own clip and background, so
        // the 12 dp side margins lie outside both the touch area and the rounded background.
        selectionCardsData.forEach { (dataKey, titleAndIcon) ->
            val modifier = Modifier
                .padding(horizontal = 12.dp)
                .clickable(
                    role = Role.Button,
                    onClick = { selectKey(onSelectKey, dataKey) }
                )
            selectionCard(
                text = titleAndIcon.title,
                desc = titleAndIcon.subtitle,
                hawkinsIcon = titleAndIcon.icon,
                selected = dataKey == selectedKey,
                modifier = modifier
            )
        }
    }
}

@Composable
fun socialListScreen(
    viewModel: SocialViewModel2,
    modifier: Modifier = Modifier
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and
    // reading .value below makes this composable recompose whenever any of the six flows emits.
    val spinnerFlag = viewModel.spinnerFlag.asStateFlow().collectAsStateWithLifecycle()
    val busyFlag = viewModel.busyFlag.asStateFlow().collectAsStateWithLifecycle()
    val processingFlag = viewModel.processingFlag.asStateFlow().collectAsStateWithLifecycle()
    val pendingFlag = viewModel.pendingFlag.asStateFlow().collectAsStateWithLifecycle()
    val dialogFlow = viewModel.dialogFlow.asStateFlow().collectAsStateWithLifecycle()
    val uiState = viewModel.uiState.asStateFlow().collectAsStateWithLifecycle()
    // The flags map as follows: spinnerFlag goes to online, which drives the refresh indicator;
    // busyFlag goes to loading; processingFlag to offline; pendingFlag to errorState; and
    // dialogFlow to showError.
    socialListContent(
        friend = uiState.value,
        loading = busyFlag.value,
        online = spinnerFlag.value,
        offline = processingFlag.value,
        errorState = pendingFlag.value,
        showError = dialogFlow.value,
        uiEventHandler = viewModel.eventHandler3,
        modifier = modifier
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun socialListContent(
    friend: FriendRecord,
    loading: Boolean,
    online: Boolean,
    offline: Boolean,
    errorState: Boolean,
    showError: ScreenState,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier
) {
    // refreshing follows online, so the indicator stays visible until spinnerFlag clears.
    // onRefresh fires only when a pull is released past the threshold.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = online,
        onRefresh = { onRefresh(uiEventHandler) }
    )
    // pullRefresh on the outer box receives nested-scroll drags from the content inside it, and
    // BoxWithConstraints provides the same kind of scope that renderEmptyMessage extends.
    BoxWithConstraints(
        modifier = modifier.pullRefresh(pullRefreshState)
    ) {
        // Every value, including the remembered pull-refresh state, is passed straight through, so
        // this composable holds no state beyond that refresh state.
        SocialListHeaderContent(online, pullRefreshState, offline, errorState, showError, loading, uiEventHandler, friend)
    }
}
