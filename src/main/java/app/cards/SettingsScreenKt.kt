/*
 * Lays out a bottom sheet's primary and secondary action buttons, in a row or a column depending
 * on the space available. AlertSection measures its box and hands the same actions and visible
 * flag to ActionRow or ConfigSection. Both derive each button's enabled state and pass the
 * action's in-progress and success flags on to SettingsItem. SettingsItem stacks the button, a
 * centered dot and SwitchRow's fade-in content in one Box, so whichever is shown takes the
 * button's place.
 */
package app.cards

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.mediaclient.util.withTag
import com.unity3d.player.UnityPlayerActivity
import ui.hawkins.DotColor
import ui.hawkins.ThemedColorDot
import app.compose2.StyledTextButton as ActionButton
import app.compose2.ButtonType as ButtonStyle

/**
 * Arguments are a 700 ms duration and no delay; SwitchRow uses this timing for its fade-in.
 */
public val defaultSlider: TweenSpec<Float> = TweenSpec<Float>(700, 0, FastOutSlowInEasing)

@Composable
public fun BoxScope.IconSurface() {
    // Modifier order matters: the dot is sized to 32dp, clipped to a circle, then padded 6dp
    // inward, leaving a 20dp drawing area. Centering relies on the BoxScope receiver.
    ThemedColorDot(
        modifier = Modifier
            .align(Alignment.Center)
            .size(32.dp)
            .clip(CircleShape)
            .padding(6.dp),
        colorType = DotColor.Standard,
        size = 2.dp
    )
}

@Composable
public fun SwitchRow(modifier: Modifier = Modifier, checked: Boolean) {
    // Only the enter transition is customized, so the content fades in over 700 ms when checked
    // becomes true and leaves with AnimatedVisibility's default exit.
    AnimatedVisibility(
        visible = checked,
        modifier = modifier,
        enter = fadeIn(defaultSlider)
    ) {
        with(SuccessIconContent) { Content() }
    }
}

@Composable
public fun SettingsItem(title: String, style: ButtonStyle, enabled: Boolean, selected: Boolean, checked: Boolean, onClick: () -> Unit, subtitle: String, modifier: Modifier = Modifier) {
    // Children share one Box and are drawn in order, so the dot and SwitchRow overlay the button
    // at its center.
    Box(modifier = modifier) {
        // The label is cleared while loading and the button is made invisible once checked.
        ActionButton(
            style,
            if (selected) UnityPlayerActivity.adjustValue("") else title,
            onClick,
            Modifier.fillMaxWidth().withTag(subtitle).alpha(if (!checked) 1.0f else 0.0f),
            enabled = enabled && !checked
        )
        // The in-progress flag arrives here as selected, so the dot shows only while an action is
        // running.
        AnimatedVisibility(visible = selected, modifier = Modifier.align(Alignment.Center)) {
            IconSurface()
        }
        // While checked, enabled is forced false alongside the zero alpha, so the hidden button
        // cannot be clicked under the success content.
        SwitchRow(Modifier.align(Alignment.Center), checked)
    }
}

@Composable
public fun ConfigSection(actions: BottomSheetActions, visible: Boolean, modifier: Modifier = Modifier) {
    // This puts an 8dp gap between the buttons when both are present.
    val spacing = Arrangement.spacedBy(8.dp)
    Column(modifier = modifier, verticalArrangement = spacing) {
        val primaryAction = actions.primaryAction
        if (primaryAction != null) {
            // A button is enabled only if all three conditions hold. For example, enabled=true,
            // inProgress=false and visible=true gives an enabled button. A running action or a
            // hidden sheet disables it regardless.
            val enabled = actions.primaryActionEnabled && !actions.primaryActionInProgress && visible
            SettingsItem(
                primaryAction.label,
                ButtonStyle.Primary,
                enabled,
                actions.primaryActionInProgress,
                actions.primaryActionSuccess,
                primaryAction.onClick,
                UnityPlayerActivity.adjustValue("1A151E15311506022D1D1F0E080F0D143A100104190E033E140D170B0432111C080A040017"),
                Modifier.fillMaxWidth()
            )
        }
        // The secondary button is placed below the primary one and is checked independently, so
        // either can appear alone.
        val secondaryAction = actions.secondaryAction
        if (secondaryAction != null) {
            val enabled = actions.secondaryActionEnabled && !actions.secondaryActionInProgress && visible
            SettingsItem(
                secondaryAction.label,
                ButtonStyle.Secondary,
                enabled,
                actions.secondaryActionInProgress,
                actions.secondaryActionSuccess,
                secondaryAction.onClick,
                UnityPlayerActivity.adjustValue("1A151E15311506022D1D1F0E080F0D143A100104190E033E140D170B0432120B02080B160F0214"),
                Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
public fun ActionRow(actions: BottomSheetActions, visible: Boolean, modifier: Modifier = Modifier) {
    val spacing = Arrangement.spacedBy(8.dp)
    Row(modifier = modifier, horizontalArrangement = spacing) {
        // The secondary action is placed before the primary one in the row layout.
        val secondaryAction = actions.secondaryAction
        if (secondaryAction != null) {
            val enabled = actions.secondaryActionEnabled && !actions.secondaryActionInProgress && visible
            // Each button gets weight 1, so two buttons split the row width equally and a lone
            // button takes the full width.
            SettingsItem(
                secondaryAction.label,
                ButtonStyle.Secondary,
                enabled,
                actions.secondaryActionInProgress,
                actions.secondaryActionSuccess,
                secondaryAction.onClick,
                UnityPlayerActivity.adjustValue("1A151E15311506022D1D1F0E080F0D143A100104190E033E140D170B0432120B02080B160F0214"),
                Modifier.weight(1.0f)
            )
        }
        val primaryAction = actions.primaryAction
        if (primaryAction != null) {
            // This uses the same enabled rule as the column layout, so both arrangements behave
            // identically apart from placement.
            val enabled = actions.primaryActionEnabled && !actions.primaryActionInProgress && visible
            SettingsItem(
                primaryAction.label,
                ButtonStyle.Primary,
                enabled,
                actions.primaryActionInProgress,
                actions.primaryActionSuccess,
                primaryAction.onClick,
                UnityPlayerActivity.adjustValue("1A151E15311506022D1D1F0E080F0D143A100104190E033E140D170B0432111C080A040017"),
                Modifier.weight(1.0f)
            )
        }
    }
}

@Composable
public fun AlertSection(actions: BottomSheetActions, visible: Boolean, modifier: Modifier = Modifier) {
    // Nothing is drawn when primaryAction is null, even if a secondary action exists.
    if (actions.primaryAction != null) {
        BoxWithConstraints(modifier = modifier) {
            // Only a strictly wider box gives a row: 400dp by 200dp picks ActionRow, while a
            // square or taller box picks ConfigSection.
            if (maxWidth > maxHeight) {
                ActionRow(actions, visible)
            } else {
                ConfigSection(actions, visible)
            }
        }
    }
}
