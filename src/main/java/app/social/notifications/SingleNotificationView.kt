/*
 * A notification popup view for one social notification. It inflates the SocialNotificationHolder
 * layout into itself, and setting avatarUrl, title or body pushes that value straight into the
 * bound views.
 */
package app.social.notifications

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.ui.holders.SocialNotificationHolder
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

class SingleNotificationView
  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NotificationsView(context, attrs, defStyleAttr) {

  val binding = SocialNotificationHolder.inflate(LayoutInflater.from(context), this)

  var avatarUrl: String? = null
    set(value) {
      field = value
      // A null URL leaves the avatar showing whatever image it already had, because showImage is
      // only called for non-null values.
      value?.let { binding.avatar.showImage(it) }
    }

  var title: String? = null
    set(value) {
      field = value
      if (value != null) {
        binding.title.text = value
        binding.title.visibility = View.VISIBLE
      } else {
        // Null hides the title with GONE, and a later non-null value makes it visible again.
        binding.title.visibility = View.GONE
      }
    }

  var body: String? = null
    set(value) {
      field = value
      if (value != null) {
        binding.body.text = value
        binding.body.visibility = View.VISIBLE
      } else {
        binding.body.visibility = View.GONE
      }
    }
}
