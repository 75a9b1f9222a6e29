/*
 * A notification popup view for a batch of social notifications: it inflates the
 * SocialBatchedHolder layout into itself and updates its one body text each time the body property
 * is set.
 */
package app.social.notifications

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.ui.holders.SocialBatchedHolder
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

class GroupedNotificationView
  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NotificationsView(context, attrs, defStyleAttr) {

  val binding = SocialBatchedHolder.inflate(LayoutInflater.from(context), this)

  var body: String? = null
    set(value) {
      field = value
      if (value != null) {
        binding.body.text = value
        binding.body.visibility = View.VISIBLE
      } else {
        // A null body hides the text with GONE, so it takes no layout space.
        binding.body.visibility = View.GONE
      }
    }
}
