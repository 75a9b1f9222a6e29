/*
 * Adapts a SelectionMenuController to the platform ActionMode.Callback2. It forwards each menu
 * lifecycle call to the controller and reports the controller's rectangle as the content area the
 * floating toolbar positions against.
 */
package selectiontoolbar

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

class ActionModeCallbackWrapper(private val callback: SelectionMenuController) :
    ActionMode.Callback2() {
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return callback.onMenuItemClicked(mode, item)
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return callback.onCreateMenu(mode, menu)
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        return callback.onDestroyMenu()
    }

    override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
        val rect = callback.rect
        // toInt truncates the Compose float bounds toward zero, so a left of 10.7 becomes 10. A
        // null outRect is left unset.
        outRect?.set(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return callback.onPrepareMenu(mode, menu)
    }
}
