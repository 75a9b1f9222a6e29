package app.icon

/**
 * The sizes in which an icon is drawn; each picks one of the icon's drawables.
 */
enum class IconSize {
    XSmall,
    Small,
    Standard,
    Large,
}
