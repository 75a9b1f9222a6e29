/*
 * Shows the current profile's avatar and a localized welcome header. Setting userAgent drives the
 * work: it loads the avatar with Glide, builds the header from the profile's full handle or the
 * profile name, and uses that text as the content description. Nothing loads when there is no
 * profile or no network, and any exception is logged instead of thrown. showAnimateWelcomeText
 * reveals the header and hides it again after ANIMATE_COLLAPSE_TIME_MS.
 */
package com.netflix.mediaclient.ui.game

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import app.ui.holders.GamesMenuHolder
import localization.Localization

/**
 * Object to handle displaying the games menu view. The View will display text and an avatar
 * based on the current user's profile.
 */
class GamesMenuView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : NotificationsView(context, attrs, defStyleAttr) {

  /**
   * Inflates the layout holder with this view as its parent.
   */
  private val binding = GamesMenuHolder.inflate(LayoutInflater.from(context), this)

  private val avatarView = binding.profileIcon
  private val headerText = binding.messageHeader

  /**
   * Supplies the button background colour to the base view.
   */
  override fun getBackgroundColor() = ContextCompat.getColor(context, R.color.netflix_button_background)

  var userAgent: UserAgent? = null
    set(value) {
      field = value
      // A null agent is stored, but the avatar and text keep their earlier content.
      value?.let { userAgent ->
        if (userAgent.isUserLoggedIn) {
          userAgent.currentProfileGuid
        }
        userAgent.currentProfile?.let { userProfile ->
          try {
            // With no network only a debug message is logged, and the avatar and header are left
            // unchanged.
            if (NetworkUtils.isNetworkUnavailable(context)) {
              Log.debug(GamesMenuPopupWindow.decodeString(""), GamesMenuPopupWindow.decodeString(""))
            } else if (context != null) {
              Glide.with(context)
                .load(userProfile.avatarUrl)
                .into(avatarView)
              // For example, a fullHandle that is null or "  " falls back to profileName.
              val name = if (userProfile.fullHandle.isNullOrBlank()) {
                userProfile.profileName
              } else {
                userProfile.fullHandle
              }
              // Resources come from Localization's context rather than the view's own context.
              val res = Localization.localizedContext(context).resources
              // Legacy HTML mode lets the welcome string carry markup around the name.
              headerText.text = Html.fromHtml(
                res.getString(R.string.welcome_header, name),
                Html.FROM_HTML_MODE_LEGACY
              )
              // Screen readers announce the same text the header shows.
              contentDescription = headerText.text
              requestLayout()
            }
          } catch (e: Exception){
            val message = GamesMenuPopupWindow.decodeString("") + e
            Log.warn(GamesMenuPopupWindow.decodeString(""), message)
          }
        }
      }
    }

  init {
    // Clips the avatar to its outline shape.
    avatarView.clipToOutline = true
  }

  fun isHeaderTextVisible(): Boolean = headerText.visibility == VISIBLE

  fun showAnimateWelcomeText() {
    headerText.visibility = VISIBLE
    // Each call posts its own hide. Two calls within 3000 ms hide the header 3 s after the first
    // call.
    postDelayed({headerText.visibility = GONE}, ANIMATE_COLLAPSE_TIME_MS )
  }

  companion object {
    const val TAG = ""
    const val ANIMATE_COLLAPSE_TIME_MS = 3000L
    const val INTERPOLATOR_ANIMATION_TENSION = 2f
  }
}
