/*
 * Shows a notification view in a popup window placed relative to a menu button. `showNotification`
 * stores the anchor activity weakly and keeps the content view, then shows the popup. After a
 * delay it runs the caller's dismiss callback. `dismiss` clears both stored references. After
 * that, `getEndMargin` returns only the base margin, and `updateContentView` sets a null view.
 */
package games.notification

import android.app.Activity
import android.content.Context
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.mediaclient.util.WindowUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.api.GamesMenuButtonInfoProvider
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import java.lang.ref.WeakReference
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class GamesPopupWindow(
    context: Context,
    private val menuInfoProvider: GamesMenuButtonInfoProvider
) : NetflixPopupWindow(context) {
    private var notificationsView: NotificationsView? = null
    /**
     * Held weakly so the popup does not keep the activity alive.
     */
    private var anchorRef: WeakReference<Activity>? = null
    val animTimeMs =
        context.resources.getInteger(R.integer.activity_transition_anim_time_ms).toLong()

    suspend fun showNotification(
        parent: Activity,
        contentView: NotificationsView,
        onDismiss: suspend () -> Unit
    ) {
        // The anchor and view are stored before `show`, so the margin and content hooks can read
        // them.
        anchorRef = WeakReference(parent)
        this.notificationsView = contentView
        show(parent)
        // onDismiss starts 300 ms after show, in a child of the caller's context. The call
        // returns after 2400 ms or when that block finishes, whichever is later.
        val job = CoroutineScope(coroutineContext).launch {
            delay(300L)
            onDismiss()
        }
        delay(2400L)
        job.join()
    }

    /**
     * Clears the view and anchor first, so later margin lookups fall back to the base margin.
     */
    override fun dismiss() {
        notificationsView = null
        anchorRef?.clear()
        anchorRef = null
        super.dismiss()
    }

    override fun updateContentView(context: Context) {
        setContentView(notificationsView)
    }

    override fun getEndMargin(): Int {
        val activity = anchorRef?.get()
        val menuButtonOffset = activity?.let {
            val screenWidth = WindowUtils.getScreenWidth(it)
            val anchorLocation = menuInfoProvider.getLocation(it)
            when {
                // With a screen 1080 wide and the button's left at 900 (at least 540), the offset
                // is 180. With the left at 100 and the right at 200, the offset is 200. With no
                // activity, the offset is 0.
                anchorLocation.left >= screenWidth / 2 -> {
                    screenWidth - menuInfoProvider.getLocation(it).left
                }

                else -> menuInfoProvider.getLocation(it).right
            }
        } ?: 0
        return menuButtonOffset + super.getEndMargin()
    }
}
