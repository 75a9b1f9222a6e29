package app.tokens

/**
 * A type style token: font size and line height in sp, and a font weight from 100 to 900. Every
 * style is an object nested here, so the set of styles is closed to this file.
 */
abstract class TextColorStyle private constructor(
    name: String,
    val kind: ColorKind,
    val fontSize: Int,
    val fontWeight: Int,
    val lineHeight: Int,
) : EmptyBody(name, 0) {
    /** How the text is filled. */
    enum class ColorKind {
        SOLID,
    }

    object DisplayLarge : TextColorStyle("display-large", ColorKind.SOLID, 57, 400, 64)
    object DisplayMedium : TextColorStyle("display-medium", ColorKind.SOLID, 45, 400, 52)
    object CustomDisplayLarge : TextColorStyle("custom-display-large", ColorKind.SOLID, 44, 500, 55)
    object HeadlineLarge : TextColorStyle("headline-large", ColorKind.SOLID, 32, 700, 40)
    object HeadlineMedium : TextColorStyle("headline-medium", ColorKind.SOLID, 28, 700, 36)
    object TitleLarge : TextColorStyle("title-large", ColorKind.SOLID, 22, 700, 28)
    object TitleMedium : TextColorStyle("title-medium", ColorKind.SOLID, 16, 500, 24)
    object BodyLarge : TextColorStyle("body-large", ColorKind.SOLID, 16, 400, 24)
    object BodyMedium : TextColorStyle("body-medium", ColorKind.SOLID, 14, 400, 20)
    object BodySmall : TextColorStyle("body-small", ColorKind.SOLID, 12, 400, 16)
    object LabelLarge : TextColorStyle("label-large", ColorKind.SOLID, 14, 500, 20)
    object LabelMedium : TextColorStyle("label-medium", ColorKind.SOLID, 12, 500, 16)
    object LabelSmall : TextColorStyle("label-small", ColorKind.SOLID, 11, 500, 16)
    object Caption : TextColorStyle("caption", ColorKind.SOLID, 12, 400, 16)
    object ButtonLabel : TextColorStyle("button-label", ColorKind.SOLID, 16, 500, 24)
    object ButtonStandard : TextColorStyle("button-standard", ColorKind.SOLID, 16, 500, 24)
    object ButtonSmall : TextColorStyle("button-small", ColorKind.SOLID, 14, 500, 20)

    /** The style text takes when none is given. */
    object Default : TextColorStyle("default", ColorKind.SOLID, 14, 400, 20)
    object Primary : TextColorStyle("primary", ColorKind.SOLID, 16, 500, 24)

    /** A checkbox's label and the message under it. */
    object Label : TextColorStyle("label", ColorKind.SOLID, 16, 400, 24)
    object Message : TextColorStyle("message", ColorKind.SOLID, 12, 400, 16)

    /** A text field's entered text, its resting label and its label once floated above the text. */
    object InputTextStyle : TextColorStyle("input-text", ColorKind.SOLID, 16, 400, 24)
    object LabelTextStyle : TextColorStyle("input-label", ColorKind.SOLID, 16, 400, 24)
    object FloatingLabelTextStyle : TextColorStyle("input-label-floating", ColorKind.SOLID, 12, 400, 16)
}
