package app.chip

import app.icon.IconSize
import app.tokens.TextColorStyle

/**
 * A chip's height and padding in dp, with the style of its label and the size of its icon.
 */
enum class ChipSize(
    val height: Int,
    val horizontalPadding: Int,
    val verticalPadding: Int,
    val textStyle: TextColorStyle,
    val iconSize: IconSize,
) {
    Default(40, 16, 8, TextColorStyle.LabelLarge, IconSize.Small),
}
