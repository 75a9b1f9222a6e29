package ui.category

/**
 * Represents a category for an icon.
 */
enum class IconCategory {
    /**
     * Declaration order fixes ordinal values and compareTo results.
     */
    COMMERCE,
    ENVIRONMENT,
    FILE,
    FILM,
    MEDIA_PLAYER_CONTROLS,
    NAVIGATION,
    OBJECT,
    OPERATIONS,
    TECHNOLOGY,
    TIME,
    TOGGLE,
    USER,
}
