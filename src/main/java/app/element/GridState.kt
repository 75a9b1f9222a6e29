package app.element

/**
 * Whether a gallery's grid ends with the item that loads its next page.
 */
enum class GridState {
    NONE,
    WITH_PAGINATED,
}
