package app.emphasis

/**
 * How strongly text stands out; markdown links take their colour from it.
 */
enum class Emphasis {
    Primary,
    Secondary,
}
