/*
 * Lists the selection toolbar actions, labelled with platform strings. Each id serves as both the
 * menu item id and the menu order.
 */
package selectiontoolbar

enum class SelectionAction(val id: Int) {
    Copy(0),
    Paste(1),
    Cut(2),
    SelectAll(3);

    val menuItemId: Int = id

    val labelResId: Int
        get() = when (this) {
            Copy -> android.R.string.copy
            Paste -> android.R.string.paste
            Cut -> android.R.string.cut
            SelectAll -> android.R.string.selectAll
        }
}
