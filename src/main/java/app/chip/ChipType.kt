package app.chip

/**
 * A filled chip shows its surface colour; an outlined one draws a border while unselected.
 */
enum class ChipType {
    Filled,
    Outlined,
}
