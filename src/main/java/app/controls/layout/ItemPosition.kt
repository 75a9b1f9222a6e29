/*
 * A list item's position, given as an index plus an offset.
 */
package app.controls.layout

interface ItemPosition {
    val index: Int
    val offset: Int
}
