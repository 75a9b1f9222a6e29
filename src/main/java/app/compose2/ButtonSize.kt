package app.compose2

/**
 * The three button sizes; each sets the minimum height and the icon size.
 */
enum class ButtonSize {
    Small,
    Medium,
    Large,
}
