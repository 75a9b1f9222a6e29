/*
 * Shows the blocked-players screen in Compose and wires it to a FriendsViewModel built from a
 * fresh social session. In onCreate the window goes edge to edge, the view model is fetched
 * through its factory, and its navigation events are observed and routed to handleEvent before the
 * content is set. The current connectivity state is pushed into the view model on every onStart,
 * on each network change and on a CountableItem event. The view model must be assigned in onCreate
 * before any of those run. The companion start method is the entry point other screens use to
 * launch it.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.NetworkUtils
import app.social3.SocialRepoImpl
import app.social3.SocialSessionFactory
import app.social4.BlankItem
import socialui.CountableItem
import app.social4.EmptyItem
import app.social4.FriendsViewModel
import app.social4.FriendsViewModelFactory
import app.social4.IdleState2
import app.social4.SocialState

/**
 * Blocked players Activity.
 */
class BlockedPlayersActivity : SdkBaseActivity() {
  /**
   * Lazy, so the image repository is built from this activity only on first access and never if no
   * one reads it.
   */
  val imageRepository: Lazy<ImageRepository> = lazy { createImageRepository() }

  protected fun createImageRepository(): ImageRepository {
    return ImageRepository.forActivity(this)
  }
  /**
   * A new session is created with each activity instance and handed to the view model factory in
   * onCreate.
   */
  private val scope: SocialRepoImpl = SocialSessionFactory.createSession()

  /**
   * Assigned in onCreate; onStart, onNetworkChange and handleEvent read it, so calling them
   * earlier throws UninitializedPropertyAccessException.
   */
  lateinit var blockedPlayersViewModel: FriendsViewModel

  override fun getUiScreen(): AppView = AppView.gameSocialFriendsMenu

  override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName = NetflixActivityStateManager.NetflixActivityName.BlockedPlayersActivity

  override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow
  /**
   * BlankItem and IdleState2 are ignored here, and EmptyItem leaves the screen through the back
   * dispatcher.
   */
  private fun handleEvent(event: SocialState) {
    when (event) {
      BlankItem -> Unit
      CountableItem -> blockedPlayersViewModel.setProcessing(NetworkUtils.isConnected(this))
      EmptyItem -> onBackPressedDispatcher.onBackPressed()
      IdleState2 -> Unit
    }
  }
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    WindowCompat.setDecorFitsSystemWindows(window, false)
    // The provider is scoped to this activity, so the factory is only used when no view model
    // exists yet, and the same instance survives configuration changes.
    blockedPlayersViewModel = ViewModelProvider(this, FriendsViewModelFactory(scope)).get(FriendsViewModel::class.java)
    // Observation is tied to this activity's lifecycle, so events stop arriving once it is
    // destroyed.
    blockedPlayersViewModel.navigationEvents.observe(this) { event ->
      handleEvent(event)
    }
    setContent {
      BlockedPlayersContent(this).renderContent()
    }
  }
  companion object {
    /**************************************************************************
     * Invokes the BlockedPlayers Activity from another Activity or Fragment.
     **************************************************************************/

    /**
     * Starts blocked players ui flow activity in the context of this app.
     * This can be used from either within another Activity or Fragment.
     *
     * @param newTask If true, starts the activity in a new task.
     */
    fun start(context: Context, newTask: Boolean = false) {
      val intent = Intent(context, BlockedPlayersActivity::class.java)
      if (newTask) {
        // Assigning flags replaces any flags on the intent with NEW_TASK, which Android requires
        // when the context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }
      // The session key must be on the intent before startActivity, since the intent is handed off
      // on the next line.
      NetflixActivity.addNetflixActivitySessionKey(intent, NetflixActivitySessionKeyGenerator.generate("blockedPlayersActivity"))
      context.startActivity(intent)
    }
  }

  override fun onStart() {
    super.onStart()
    // Connectivity may have changed while the screen was stopped, so it is re-sent each time the
    // screen becomes visible.
    blockedPlayersViewModel.setProcessing(NetworkUtils.isConnected(this))
  }

  override fun onNetworkChange() {
    super.onNetworkChange()
    blockedPlayersViewModel.setProcessing(NetworkUtils.isConnected(this))
  }
}
