/*
 * Builds the selection toolbar menu and keeps it in step with which action callbacks are set, so
 * an action appears only while its callback is non-null. onCreateMenu adds items when the mode
 * starts. onPrepareMenu re-syncs them through updateMenu when the mode is prepared again.
 * onMenuItemClicked runs the matching callback and closes the mode.
 */
package selectiontoolbar

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import androidx.compose.ui.geometry.Rect

class SelectionMenuController(
    val onActionModeDestroy: (() -> Unit)? = null,
    var rect: Rect = Rect.Zero,
    var onCopyRequested: (() -> Unit)? = null,
    var onPasteRequested: (() -> Unit)? = null,
    var onCutRequested: (() -> Unit)? = null,
    var onSelectAllRequested: (() -> Unit)? = null,
) {
    private fun updateMenuItem(menu: Menu, item: SelectionAction, callback: (() -> Unit)?) {
        when {
            // Adds the item only when it is missing and removes it only when present, so repeated
            // prepares never create duplicates.
            callback != null && menu.findItem(item.id) == null -> {
                addMenuItem(menu, item)
            }

            callback == null && menu.findItem(item.id) != null -> {
                menu.removeItem(item.id)
            }
        }
    }

    fun addMenuItem(menu: Menu, item: SelectionAction) {
        // The enum id serves as the order, so items sort Copy, Paste, Cut, Select All. They show
        // as toolbar actions if room allows.
        menu.add(Menu.NONE, item.id, item.menuItemId, item.labelResId)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    fun onMenuItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        // A null item throws. An unknown id returns false and leaves the mode open, while a known
        // id finishes the mode even when its callback is null.
        when (item!!.itemId) {
            SelectionAction.Copy.id -> onCopyRequested?.invoke()
            SelectionAction.Paste.id -> onPasteRequested?.invoke()
            SelectionAction.Cut.id -> onCutRequested?.invoke()
            SelectionAction.SelectAll.id -> onSelectAllRequested?.invoke()
            else -> return false
        }
        mode?.finish()
        return true
    }

    fun onCreateMenu(mode: ActionMode?, menu: Menu?): Boolean {
        // Both arguments are required, and a null one throws. Returning true lets the action mode
        // start.
        val m = menu ?: throw IllegalArgumentException("Required value was null.")
        if (mode == null) throw IllegalArgumentException("Required value was null.")
        if (onCopyRequested != null) {
            addMenuItem(m, SelectionAction.Copy)
        }
        if (onPasteRequested != null) {
            addMenuItem(m, SelectionAction.Paste)
        }
        if (onCutRequested != null) {
            addMenuItem(m, SelectionAction.Cut)
        }
        if (onSelectAllRequested != null) {
            addMenuItem(m, SelectionAction.SelectAll)
        }

        return true
    }

    fun onDestroyMenu() {
        onActionModeDestroy?.invoke()
    }

    fun onPrepareMenu(mode: ActionMode?, menu: Menu?): Boolean {
        if (mode == null || menu == null) return false

        updateMenu(menu)

        return true
    }

    fun updateMenu(menu: Menu) {
        updateMenuItem(menu, SelectionAction.Copy, onCopyRequested)
        updateMenuItem(menu, SelectionAction.Paste, onPasteRequested)
        updateMenuItem(menu, SelectionAction.Cut, onCutRequested)
        updateMenuItem(menu, SelectionAction.SelectAll, onSelectAllRequested)
    }
}
