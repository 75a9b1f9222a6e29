package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import fonts.ColorTokens
import fonts.ThemeDefaults
import kotlin.time.Duration

object HawkinsTooltip {
    class Style(
        theme: Theme,
        cornerRadius: Dp = TooltipEdgeSpacing,
        tipWidth: Dp = TooltipArrowPadding,
        tipHeight: Dp = TooltipContentPadding,
        contentVerticalPadding: Dp = TooltipInnerPadding,
        contentHorizontalPadding: Dp = TooltipMaxWidthSpacing,
        position: Position = DefaultPosition,
        tipMargin: Dp = TooltipArrowOffset,
        dismissAfterDuration: Duration? = null,
        tooltipTopMargin: Dp = 0.dp,
        tooltipBottomMargin: Dp = 0.dp,
        tooltipStartMargin: Dp = 0.dp,
        tooltipEndMargin: Dp = 0.dp
    ) {
        // Every property is held in snapshot state, so changes are observed by composition.
        private val _color: MutableState<Color> = mutableStateOf(value = ColorTokens.resolveColor(theme = theme, color = Token.Color.TooltipSurface))
        var color: Color
            get() {
                return _color.value
            }
            set(value: Color) {
                _color.value = value
            }


        private val _theme: MutableState<Theme> = mutableStateOf(value = theme)
        var theme: Theme
            get() {
                return _theme.value
            }
            set(value: Theme) {
                _theme.value = value
            }

        private val _cornerRadius: MutableState<Dp> = mutableStateOf(value = cornerRadius)
        var cornerRadius: Dp
            get() {
                return _cornerRadius.value
            }
            set(value: Dp) {
                _cornerRadius.value = value
            }

        private val _tipWidth: MutableState<Dp> = mutableStateOf(value = tipWidth)
        var tipWidth: Dp
            get() {
                return _tipWidth.value
            }
            set(value: Dp) {
                _tipWidth.value = value
            }

        private val _tipHeight: MutableState<Dp> = mutableStateOf(value = tipHeight)
        var tipHeight: Dp
            get() {
                return _tipHeight.value
            }
            set(value: Dp) {
                _tipHeight.value = value
            }

        private val _contentHorizontalPadding: MutableState<Dp> =
            mutableStateOf(value = contentHorizontalPadding)
        var contentHorizontalPadding: Dp
            get() {
                return _contentHorizontalPadding.value
            }
            set(value: Dp) {
                _contentHorizontalPadding.value = value
            }

        private val _contentVerticalPadding: MutableState<Dp> =
            mutableStateOf(value = contentVerticalPadding)
        var contentVerticalPadding: Dp
            get() {
                return _contentVerticalPadding.value
            }
            set(value: Dp) {
                _contentVerticalPadding.value = value
            }

        private val _tipMargin: MutableState<Dp> = mutableStateOf(value = tipMargin)
        var tipMargin: Dp
            get() {
                return _tipMargin.value
            }
            set(value: Dp) {
                _tipMargin.value = value
            }

        private val _position: MutableState<Position> = mutableStateOf(value = position)
        var position: Position
            get() {
                return _position.value
            }
            set(value: Position) {
                _position.value = value
            }

        private val _dismissAfterDuration: MutableState<Duration?> = mutableStateOf(value = dismissAfterDuration)
        var dismissAfterDuration: Duration?
            get() {
                return _dismissAfterDuration.value
            }
            set(value: Duration?) {
                _dismissAfterDuration.value = value
            }

        private val _tooltipTopMargin: MutableState<Dp> = mutableStateOf(value = tooltipTopMargin)
        var tooltipTopMargin: Dp
            get() {
                return _tooltipTopMargin.value
            }
            set(value: Dp) {
                _tooltipTopMargin.value = value
            }

        private val _tooltipBottomMargin: MutableState<Dp> = mutableStateOf(value = tooltipBottomMargin)
        var tooltipBottomMargin: Dp
            get() {
                return _tooltipBottomMargin.value
            }
            set(value: Dp) {
                _tooltipBottomMargin.value = value
            }

        private val _tooltipStartMargin: MutableState<Dp> = mutableStateOf(value = tooltipStartMargin)
        var tooltipStartMargin: Dp
            get() {
                return _tooltipStartMargin.value
            }
            set(value: Dp) {
                _tooltipStartMargin.value = value
            }

        private val _tooltipEndMargin: MutableState<Dp> = mutableStateOf(value = tooltipEndMargin)
        var tooltipEndMargin: Dp
            get() {
                return _tooltipEndMargin.value
            }
            set(value: Dp) {
                _tooltipEndMargin.value = value
            }
    }

    sealed class Position {
        object Top : Position()
        object Bottom : Position()
        object Start : Position()
        object End : Position()
        object TopStart : Position()
        object BottomStart : Position()
        object TopEnd : Position()
        object BottomEnd : Position()
        override fun toString(): String = this::class.simpleName ?: ""
    }

    @Composable
    fun rememberHawkinsTooltipStyle(
        theme: Theme = ThemeDefaults.theme.current,
        cornerRadius: Dp = TooltipEdgeSpacing,
        tipWidth: Dp = TooltipArrowPadding,
        tipHeight: Dp = TooltipContentPadding,
        contentHorizontalPadding: Dp = TooltipMaxWidthSpacing,
        contentVerticalPadding: Dp = TooltipInnerPadding,
        position: Position = DefaultPosition,
        tipMargin: Dp = TooltipArrowOffset,
        dismissAfterDuration: Duration? = null
    ): Style = remember {
        Style(
            theme = theme,
            cornerRadius = cornerRadius,
            tipWidth = tipWidth,
            tipHeight = tipHeight,
            contentVerticalPadding = contentVerticalPadding,
            contentHorizontalPadding = contentHorizontalPadding,
            position = position,
            tipMargin = tipMargin,
            dismissAfterDuration = dismissAfterDuration
        )
    }
}
