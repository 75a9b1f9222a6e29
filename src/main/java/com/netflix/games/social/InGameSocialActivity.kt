/*
 * Shows one player's social card in a Compose screen, driven by a RefreshingSocialListViewModel
 * and a player id carried in the launching intent. start stores the id under a private extra and
 * adds a session key. onCreate reads the id back and finishes at once if it is absent; otherwise
 * it gets the view model, loads the player only on a fresh launch, sets the content and starts two
 * coroutines. One collects viewState while STARTED and broadcasts or finishes on BlankItem and
 * EmptyItem. The other finishes the activity on the first non-null refreshSignal.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.player.SocialViewType
import app.player.TransitionAnimation
import app.social3.SocialSessionFactory
import app.social4.BlankItem
import app.social4.EmptyItem
import app.social4.RefreshingSocialListViewModel
import app.social4.SocialViewModelFactory
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.webview.SocialWebViewActivity
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * In Game Social Activity displays the social player card of the player passed in the intent.
 */
class InGameSocialActivity : SdkBaseActivity() {

  companion object {
    /**
     * Key shared by start and readPlayerId; both must use it for the id to round-trip through the
     * intent.
     */
    private const val EXTRA_SOCIAL_PLAYER_ID = "InGameSocialActivity.SOCIAL_PLAYER_ID"

    private fun createImageRepository(activity: InGameSocialActivity): ImageRepository {
      return ImageRepository.forActivity(activity)
    }

    /**
     * Returns null when the intent was not built by start or lacks the extra, which onCreate
     * treats as a reason to close the screen.
     */
    private fun readPlayerId(intent: Intent): String? {
      return intent.getStringExtra(EXTRA_SOCIAL_PLAYER_ID)
    }

    /**
     * Start [InGameSocialActivity].
     */
    fun start(context: Context, playerId: String, newTask: Boolean = false) {
      val intent = Intent(context, InGameSocialActivity::class.java)
      intent.putExtra(EXTRA_SOCIAL_PLAYER_ID, playerId)
      if (newTask) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }
      NetflixActivity.addNetflixActivitySessionKey(
        intent,
        NetflixActivitySessionKeyGenerator.generate("inGameSocialActivity")
      )
      context.startActivity(intent)
    }

    /**
     * Opens the player's panel over the game: the social web view on [playerId]'s card.
     */
    fun openPlayerPanel(context: Context, playerId: String, newTask: Boolean = false) =
      SocialWebViewActivity.start(context, SocialViewType.PLAYER_ACTION, playerId, TransitionAnimation.FADE_IN, newTask)
  }

  private val viewModelDependencies = SocialSessionFactory.createSession()

  val imageRepository: Lazy<ImageRepository> = lazy {
    createImageRepository(this)
  }

  override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
    NetflixActivityStateManager.NetflixActivityName.InGameSocialActivity

  override fun getNetflixActivityResult(): NetflixActivityResult =
    NetflixActivityResult.EndUiFlow

  override fun getUiScreen(): AppView =
    AppView.gameSocialInGamePlayerCard

  /**
   * Assigned only after a non-null player id is found, so nothing reached after the early finish
   * may read it.
   */
  lateinit var inGameSocialViewModel: RefreshingSocialListViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    WindowCompat.setDecorFitsSystemWindows(window, false)

    val playerId = readPlayerId(intent)

    // Returning here skips the view model, content and collectors, so the activity shows nothing
    // before it finishes.
    if (playerId == null) {
      Log.error(
        "InGameSocialActivity",
        "Unable to start InGameSocialActivity: playerId is null"
      )
      finish()
      return
    }

    inGameSocialViewModel = ViewModelProvider(
      this,
      SocialViewModelFactory(viewModelDependencies)
    ).get(
      RefreshingSocialListViewModel::class.java
    )

    // A null bundle means a first creation; after recreation, ViewModelProvider hands back the
    // same view model that load was already called on, so the call is not repeated.
    if (savedInstanceState == null) {
      // first load
      inGameSocialViewModel.load(playerId)
    }

    setContent {
      InGameSocialContent(this).renderContent()
    }

    // flowWithLifecycle stops collection below STARTED and restarts it on return, and
    // collectLatest cancels handling of a state once a newer one arrives.
    lifecycleScope.launch {
      inGameSocialViewModel.viewState.flowWithLifecycle(
        lifecycle,
        Lifecycle.State.STARTED
      ).collectLatest { state ->
        when (state) {
          BlankItem -> sendFinishNetflixActivitiesBroadcast()
          EmptyItem -> finish()
          else -> {} // no-op
        }
      }
    }
    // The screen is dismissed once the player's flow has ended.
    lifecycleScope.launch {
      // Suspends until refreshSignal yields its first non-null value, then finishes once. The
      // coroutine is cancelled with lifecycleScope if the activity is destroyed first.
      inGameSocialViewModel.refreshSignal.filterNotNull().first()
      finish()
    }
  }
}
