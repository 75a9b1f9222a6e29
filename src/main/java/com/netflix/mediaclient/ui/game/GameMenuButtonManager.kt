package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.impl.SdkUICL
import com.netflix.nfgsdk.internal.sdknotification.api.GamesMenuButtonInfoProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import platform.activity.ActivityLifecycleAdapter

/**
 * Coordinates the game menu popup windows of activities.
 * @param logger Logger
 */
class GameMenuButtonManager(
  private val logger: SdkUICL,
  application: Application,
  override val coroutineContext: CoroutineContext =
    Dispatchers.Main + SupervisorJob() + CoroutineName(GamesMenuPopupWindow.decodeString(""))
) : CoroutineScope, GamesMenuButtonInfoProvider {

  private val activityHashCodePopupWindowMap = mutableMapOf<Int, GamesMenuPopupWindowHolder>()

  init {
    application.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
      override fun onActivityPaused(activity: Activity) {
        /**
         * Cleans up during onPause if Activity is finishing.
         */
        if (activity.isFinishing) cleanUpGameMenuPopupWindow(activity.hashCode())
      }

      override fun onActivityDestroyed(activity: Activity) {
        /**
         * Cleans up during onDestroy.
         */
        cleanUpGameMenuPopupWindow(activity.hashCode())
      }
    })
  }

  /**
   * Hides the game menu popup window and removes the corresponding holder
   * @param activityId The activity id for the game menu popup window to be cleaned up
   */
  private fun cleanUpGameMenuPopupWindow(activityId: Int) {
    launch {
      hide(activityId)
      activityHashCodePopupWindowMap.remove(activityId)
    }
  }

  /**
   * Clears all showing windows
   */
  fun clearAll() {
    GamesMenuPopupWindow.reset()
    activityHashCodePopupWindowMap.keys.toList().forEach { cleanUpGameMenuPopupWindow(it) }
  }

  override fun getLocation(activity: Activity): Rect =
    activityHashCodePopupWindowMap.get(activity.hashCode())?.takeIf {
      it.isShowing
    }?.let {
      // we have a showing holder
      val popupContentView = it.gamesMenuPopupWindow.contentView
      val locationArray = IntArray(size = 2)
      popupContentView.getLocationOnScreen(locationArray)
      val x = locationArray[0]
      val y = locationArray[1]
      Rect(
        /* left = */ x,
        /* top = */ y,
        /* right = */ x + popupContentView.width,
        /* bottom = */ y + popupContentView.height
      )
    } ?: Rect()

  /**
   * Closes game menu for activity
   *
   * @param activity Activity to close menu for
   * @return a successful result once the close menu task is launched
   */
  fun hide(activity: Activity): NetflixResult<Unit> {
    val showingWindowIdentifier = activity.hashCode()
    launch {
      hide(showingWindowIdentifier)
    }

    return NetflixResult.withData(Unit)
  }

  private suspend fun hide(showingWindowIdentifier: Int) = withContext(Dispatchers.Main) {
    activityHashCodePopupWindowMap[showingWindowIdentifier]?.let {
      it.gamesMenuPopupWindow.dismiss()
      activityHashCodePopupWindowMap[showingWindowIdentifier] = it.copy(isShowing = false)
      logger.logHideNetflixAccessButtonApi()
    } ?: run {
      logger.logNetflixAccessButtonApiError(
        GamesMenuPopupWindow.decodeString(""),
        NetflixPlatformProvider.getGamePlaySessionId()
      )
    }
  }

  override fun isWelcomeMessageShowing(activity: Activity): Boolean =
    activityHashCodePopupWindowMap.get(activity.hashCode())?.takeIf {
      it.isShowing
    }?.gamesMenuPopupWindow?.isHeaderTextShowing() ?: false

  fun reset() {
    GamesMenuPopupWindow.reset()
  }

  /**
   * User agent to hold the reference to during the session this manager is alive for.
   */
  var userAgent: UserAgent? = null

  /**
   * Show the game menu
   *
   * @param userAgent User agent to hold the reference to if it is not null
   * @param location Location of the popup
   */
  fun show(userAgent: UserAgent?, activity: Activity, location: Int): NetflixResult<Unit> {
    // Using incoming userAgent, if it's not null. Fallback to the last non-null userAgent
    userAgent?.let { this.userAgent = it }
    return this.userAgent?.takeIf { it.isUserLoggedIn }?.let { userAgent ->
      logger.logShowNetflixAccessButtonApi()
      launch {
        show(activity, location, true)
      }
      NetflixResult.withData(Unit)
    } ?: run {
      logger.logNetflixAccessButtonApiError(
        GamesMenuPopupWindow.decodeString(""),
        NetflixPlatformProvider.getGamePlaySessionId()
      )
      NetflixResult.withError(-3)
    }
  }

  /**
   * Stores a showing holder for the activity, reusing the existing popup window if there is one,
   * and shows the popup window.
   */
  private suspend fun show(activity: Activity, location: Int, showHeaderText: Boolean): Unit =
    withContext(Dispatchers.Main) {
      val holder = activityHashCodePopupWindowMap[activity.hashCode()]?.copy(
        isShowing = true, location = location
      ) ?: GamesMenuPopupWindowHolder(
        GamesMenuPopupWindow(
          activity,
          logger::logNetflixAccessButtonDisplayed,
          logger::logNetflixAccessButtonSelected
        ),
        true,
        location
      )
      activityHashCodePopupWindowMap[activity.hashCode()] = holder
      holder.gamesMenuPopupWindow.show(userAgent, activity, showHeaderText)
    }

  /**
   * Holder for the popup window, its showing state and its location
   */
  data class GamesMenuPopupWindowHolder(
    val gamesMenuPopupWindow: GamesMenuPopupWindow,
    val isShowing: Boolean,
    val location: Int
  )
}
