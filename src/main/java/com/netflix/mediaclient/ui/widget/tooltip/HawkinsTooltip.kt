/*
 * Draws a tooltip bubble, which is a rounded rectangle with a triangular notch, and keeps a
 * separate, mutable set of tooltip style settings. Style holds each setting in Compose snapshot
 * state, and rememberHawkinsTooltipStyle creates one instance per call site and keeps it across
 * recompositions. The HawkinsTooltip composable takes no Style. It builds its outline through
 * notchModifier, which calls drawNotch whenever Compose asks for the outline, using the measured
 * size and layout direction. Notch size, corner radius and text padding in the drawn bubble are
 * fixed dp values, converted with the density read during composition.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.tokens.TextColorStyle
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import fonts.ColorTokens
import fonts.ThemeDefaults
import hawkins.text.renderColoredText
import kotlin.time.Duration

object HawkinsTooltip {
    /**
     * The surface color is resolved from the theme once, at construction, and stored separately.
     * Assigning a new theme later leaves color as it was unless color is also set.
     */
    class Style(
        theme: Theme,
        cornerRadius: Dp = DefaultCornerRadius,
        tipWidth: Dp = DefaultArrowWidth,
        tipHeight: Dp = DefaultArrowHeight,
        contentVerticalPadding: Dp = DefaultVerticalPadding,
        contentHorizontalPadding: Dp = DefaultHorizontalPadding,
        position: Position = DefaultPosition,
        tipMargin: Dp = DefaultAnchorOffset,
        dismissAfterDuration: Duration? = null,
        tooltipTopMargin: Dp = 0.dp,
        tooltipBottomMargin: Dp = 0.dp,
        tooltipStartMargin: Dp = 0.dp,
        tooltipEndMargin: Dp = 0.dp
    ) {
        // Every property is held in snapshot state, so changes are observed by composition.
        private val _color: MutableState<Color> = mutableStateOf(value = ColorTokens.resolveColor(theme = theme, color = Token.Color.TooltipSurface))
        /**
         * Reading this inside composition subscribes the reader, so assigning a new value causes a
         * recomposition there.
         */
        var color: Color
            get() {
                return _color.value
            }
            set(value: Color) {
                _color.value = value
            }


        /**
         * Changing this does not update color, which was derived from the constructor's theme.
         */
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

        /**
         * Null by default, both here and in rememberHawkinsTooltipStyle.
         */
        private val _dismissAfterDuration: MutableState<Duration?> = mutableStateOf(value = dismissAfterDuration)
        var dismissAfterDuration: Duration?
            get() {
                return _dismissAfterDuration.value
            }
            set(value: Duration?) {
                _dismissAfterDuration.value = value
            }

        /**
         * None of the four tooltip margins is passed by rememberHawkinsTooltipStyle, so styles
         * made there keep 0.dp for all of them.
         */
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

    /**
     * There are eight singleton cases, so instances can be compared with == or matched with is.
     */
    sealed class Position {
        object Top : Position()
        object Bottom : Position()
        object Start : Position()
        object End : Position()
        object TopStart : Position()
        object BottomStart : Position()
        object TopEnd : Position()
        object BottomEnd : Position()
        /**
         * Prints the singleton's simple class name, for example TopStart, rather than the default
         * object identity string.
         */
        override fun toString(): String = this::class.simpleName ?: ""
    }

    /**
     * remember has no keys, so the Style is built on first composition and the same instance is
     * returned afterwards, even if the arguments change. To apply later changes, callers set its
     * properties.
     */
    @Composable
    fun rememberHawkinsTooltipStyle(
        theme: Theme = ThemeDefaults.theme.current,
        cornerRadius: Dp = DefaultCornerRadius,
        tipWidth: Dp = DefaultArrowWidth,
        tipHeight: Dp = DefaultArrowHeight,
        contentHorizontalPadding: Dp = DefaultHorizontalPadding,
        contentVerticalPadding: Dp = DefaultVerticalPadding,
        position: Position = DefaultPosition,
        tipMargin: Dp = DefaultAnchorOffset,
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

/**
 * The theme controls only the surface and text colors. notchPlacement chooses where the triangle
 * is drawn.
 */
@Composable
fun HawkinsTooltip(
    text: String,
    notchPlacement: HawkinsTooltipNotchPlacement,
    modifier: Modifier = Modifier,
    emphasized: Boolean = false,
    theme: Theme = ThemeDefaults.theme.current
) {
    // The density is captured in the shape's lambda. The shape is rebuilt on every recomposition
    // because it is not remembered.
    val shape = notchModifier(notchPlacement, LocalDensity.current)
    // Shadow and background share the notched outline.
    Box(
        modifier
            .shadow(8.dp, shape, clip = false, ambientColor = ColorTokens.resolveColorInComposition(Token.Color.BlackT20))
            .background(ColorTokens.resolveColor(theme, Token.Color.TooltipSurface), shape)
    ) {
        // Inner padding is fixed here and is not taken from a Style's content padding.
        Box(Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
            // When emphasized is true the text uses LabelLarge; otherwise it uses BodyMedium.
            renderColoredText(
                text,
                color = Token.Color.TooltipForeground,
                theme = theme,
                style = if (emphasized) TextColorStyle.LabelLarge else TextColorStyle.BodyMedium
            )
        }
    }
}

/**
 * GenericShape runs the lambda with a fresh Path as its receiver (this), which drawNotch fills in
 * for the given size.
 */
fun notchModifier(placement: HawkinsTooltipNotchPlacement, density: Density): GenericShape =
    GenericShape { size, layoutDirection -> drawNotch(density, placement, this, size, layoutDirection) }

// Adds the rounded body and a triangular notch on the side given by the placement.
fun drawNotch(density: Density, placement: HawkinsTooltipNotchPlacement, path: Path, size: Size, layoutDirection: LayoutDirection) {
    // The same value sets both the half-width and the depth of the triangle. At density 2 it is
    // 12px, giving a notch 24px wide and 12px deep.
    val notch = with(density) { 6.dp.toPx() }
    val cornerRadius = with(density) { 4.dp.toPx() }
    // The body fills the full measured size. Each notch is drawn beyond these bounds, so it sticks
    // out past the layout box.
    path.addRoundRect(RoundRect(0f, 0f, size.width, size.height, cornerRadius, cornerRadius))
    // This is the position along the edge as a share of its length. For a 200px-wide bubble,
    // TopEnd puts the apex at 176px; with a 12px notch, its base runs from 164px to 188px. The
    // remaining placements are centered.
    val fraction = when (placement) {
        HawkinsTooltipNotchPlacement.BottomEnd, HawkinsTooltipNotchPlacement.TopEnd -> 0.88f
        HawkinsTooltipNotchPlacement.BottomStart, HawkinsTooltipNotchPlacement.TopStart -> 0.12f
        else -> 0.5f
    }
    when (placement) {
        HawkinsTooltipNotchPlacement.BottomCenter,
        HawkinsTooltipNotchPlacement.BottomEnd,
        HawkinsTooltipNotchPlacement.BottomStart -> {
            val notchX = size.width * fraction
            // The base starts on the bottom edge, the apex sits one notch below it, and the path
            // returns to the edge. The contour is left open, and filling closes it.
            path.moveTo(notchX - notch, size.height)
            path.lineTo(notchX, size.height + notch)
            path.lineTo(notchX + notch, size.height)
        }
        HawkinsTooltipNotchPlacement.TopCenter,
        HawkinsTooltipNotchPlacement.TopEnd,
        HawkinsTooltipNotchPlacement.TopStart -> {
            val notchX = size.width * fraction
            // This mirrors the bottom case: the apex lies at a negative y, above the top edge.
            path.moveTo(notchX - notch, 0f)
            path.lineTo(notchX, -notch)
            path.lineTo(notchX + notch, 0f)
        }
        HawkinsTooltipNotchPlacement.StartCenter,
        HawkinsTooltipNotchPlacement.EndCenter -> {
            // StartCenter and EndCenter fall to the 0.5 branch above, so the notch is centered
            // vertically.
            val centerY = size.height * fraction
            // The start side is the left edge in LTR and the right edge in RTL.
            val onLeftEdge = (placement == HawkinsTooltipNotchPlacement.StartCenter) == (layoutDirection == LayoutDirection.Ltr)
            val edge = if (onLeftEdge) 0f else size.width
            // The apex lies one notch outside the chosen edge: at a negative x on the left, or
            // past the width on the right.
            val tip = if (onLeftEdge) -notch else size.width + notch
            path.moveTo(edge, centerY - notch)
            path.lineTo(tip, centerY)
            path.lineTo(edge, centerY + notch)
        }
    }
}
