/*
 * Shows socialListScreen on a dark Material 3 surface, bound to a SocialViewModel2 built by
 * OnlineVisibilityViewModelFactory, and reacts to that view model's navigation events. start tags
 * the intent with a session key and launches it. onCreate creates the view model, routes
 * navigationEvents through handleEvent and then sets the content. onStart, onNetworkChange and
 * IdleState events all feed current network availability into setProcessing, so the view model
 * must be assigned in onCreate before any of them run.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import app.social3.SocialSessionFactory
import app.social4.BlankItem
import app.social4.EmptyItem
import app.social4.IdleState
import app.social.socialListScreen
import app.social4.OnlineVisibilityViewModelFactory
import app.social4.SocialViewModel2
import socialui.OpenFindFriends
import app.social4.SocialState
import com.netflix.cl.model.AppView
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.NetworkUtils

/**
 * Displays Online Visibility Control screen.
 */
class OnlineVisibilityActivity : SdkBaseActivity() {

  companion object {
    private fun createImageRepository(activity: OnlineVisibilityActivity): ImageRepository {
      return ImageRepository.forActivity(activity)
    }

    /**
     * BlankItem broadcasts a finish to Netflix activities and EmptyItem acts as a back press.
     * IdleState refreshes the processing flag from connectivity.
     */
    private fun handleEvent(activity: OnlineVisibilityActivity, event: SocialState) {
      when (event) {
        BlankItem -> activity.sendFinishNetflixActivitiesBroadcast()
        EmptyItem -> activity.onBackPressedDispatcher.onBackPressed()
        // This branch is empty, so an OpenFindFriends event changes nothing on this screen.
        OpenFindFriends -> {}
        IdleState -> activity.onlineVisibilityViewModel.setProcessing(
          NetworkUtils.isNetworkAvailable(activity)
        )
      }
    }

    /**
     * Start [OnlineVisibilityActivity].
     */
    fun start(context: Context, newTask: Boolean = false) {
      val intent = Intent(context, OnlineVisibilityActivity::class.java)
      if (newTask) {
        // Replaces any existing flags; NEW_TASK is required when context is not an Activity, or
        // startActivity throws.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }

      NetflixActivity.addNetflixActivitySessionKey(
        intent,
        NetflixActivitySessionKeyGenerator.generate("onlineVisibilityActivity")
      )

      context.startActivity(intent)
    }
  }

  private val viewModelDependencies = SocialSessionFactory.createSession()

  /**
   * by lazy builds the repository on first read, with synchronized initialization by default, and
   * caches it for the activity's lifetime.
   */
  private val imageRepository: ImageRepository by lazy {
    createImageRepository(this)
  }

  override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
    NetflixActivityStateManager.NetflixActivityName.OnlineVisibilityActivity

  override fun getNetflixActivityResult(): NetflixActivityResult =
    NetflixActivityResult.EndUiFlow

  override fun getUiScreen(): AppView =
    AppView.gameSocialFriendsMenu

  /**
   * Private and lateinit; onCreate assigns it before the observer, onStart or onNetworkChange can
   * read it.
   */
  private lateinit var onlineVisibilityViewModel: SocialViewModel2

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    WindowCompat.setDecorFitsSystemWindows(window, false)

    // ViewModelProvider keeps the same SocialViewModel2 across configuration changes, so the
    // factory runs only on the first creation.
    onlineVisibilityViewModel =
      ViewModelProvider(this, OnlineVisibilityViewModelFactory(viewModelDependencies)).get(
        SocialViewModel2::class.java
      )

    // Events reach handleEvent only while the activity is at least STARTED, and the observer is
    // dropped on destroy.
    onlineVisibilityViewModel.navigationEvents.observe(this) {
      handleEvent(this, it)
    }

    setContent {
      // darkColorScheme() with no arguments supplies the Material 3 dark defaults. Surface applies
      // that scheme's background and content colors to socialListScreen.
      MaterialTheme(colorScheme = darkColorScheme()) {
        Surface {
          socialListScreen(viewModel = onlineVisibilityViewModel)
        }
      }
    }
  }

  override fun onNetworkChange() {
    super.onNetworkChange()

    onlineVisibilityViewModel.setProcessing(NetworkUtils.isNetworkAvailable(this))
  }

  /**
   * Re-reads connectivity each time the screen becomes visible, not only when onNetworkChange
   * fires.
   */
  override fun onStart() {
    super.onStart()
    onlineVisibilityViewModel.setProcessing(NetworkUtils.isNetworkAvailable(this))
  }
}
