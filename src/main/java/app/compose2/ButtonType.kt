package app.compose2

/**
 * The kinds of button; each has its own colour tokens, and only Supplemental is outlined.
 */
enum class ButtonType {
    Primary,
    Secondary,
    Tertiary,
    Supplemental,
    Brand,
}
