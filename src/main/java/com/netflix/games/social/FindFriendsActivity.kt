/*
 * Shows the find-friends screen in Compose and connects it to a SocialViewModel built over a
 * session created per activity. onCreate sets an edge-to-edge window, obtains the view model via
 * SocialViewModelFactory2, subscribes handleEvent to its navigation events, and only then renders
 * FindFriendsContent. onStart, network changes and a CountableItem event each push the current
 * connection state into the view model. A BlankItem event broadcasts a request to finish the
 * Netflix activities rather than closing just this one. The companion start builds the launching
 * intent with its session key.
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
import app.social4.IdleState2
import app.social4.SocialState
import app.social4.SocialViewModel
import app.social4.SocialViewModelFactory2

/**
 * Find friends Activity.
 */
class FindFriendsActivity : SdkBaseActivity() {
  /**
   * Created on first access only, bound to this activity through createImageRepository.
   */
  val imageRepository: Lazy<ImageRepository> = lazy { createImageRepository() }

  protected fun createImageRepository(): ImageRepository {
    return ImageRepository.forActivity(this)
  }
  /**
   * Built at construction, one session per activity instance, and passed to the factory in
   * onCreate.
   */
  private val scope: SocialRepoImpl = SocialSessionFactory.createSession()

  /**
   * lateinit: onStart, onNetworkChange and handleEvent all dereference it, so it must be set in
   * onCreate first.
   */
  lateinit var findFriendsViewModel: SocialViewModel

  override fun getUiScreen(): AppView = AppView.gameSocialFriendsMenu

  override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName = NetflixActivityStateManager.NetflixActivityName.FindFriendsActivity

  override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

  /**
   * BlankItem ends the whole flow by broadcast, EmptyItem just goes back, and IdleState2 does
   * nothing.
   */
  private fun handleEvent(event: SocialState) {
    when (event) {
      BlankItem -> {
        sendFinishNetflixActivitiesBroadcast()
      }
      CountableItem -> findFriendsViewModel.setProcessing(NetworkUtils.isConnected(this))
      EmptyItem -> onBackPressedDispatcher.onBackPressed()
      IdleState2 -> Unit
    }
  }
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    WindowCompat.setDecorFitsSystemWindows(window, false)
    // The provider keeps one view model per activity across configuration changes; the factory
    // runs only when none exists.
    findFriendsViewModel = ViewModelProvider(this, SocialViewModelFactory2(scope)).get(SocialViewModel::class.java)
    // The lifecycle owner is this activity, so delivery ends when it is destroyed.
    findFriendsViewModel.navigationEvents.observe(this) { event ->
      handleEvent(event)
    }
    setContent {
      FindFriendsContent(this).renderContent()
    }
  }
  companion object {
    /**************************************************************************
     * Invokes the FindFriends Activity from another Activity or Fragment.
     **************************************************************************/

    /**
     * Starts find friends ui flow activity in the context of this app.
     * This can be used from either within another Activity or Fragment.
     *
     * @param newTask If true, starts the activity in a new task.
     */
    fun start(context: Context, newTask: Boolean = false) {
      val intent = Intent(context, FindFriendsActivity::class.java)
      if (newTask) {
        // Overwrites the intent's flags with NEW_TASK, which Android needs when starting from a
        // non-Activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }
      // The key is added before startActivity hands the intent to the system.
      NetflixActivity.addNetflixActivitySessionKey(intent, NetflixActivitySessionKeyGenerator.generate("findFriendActivity"))
      context.startActivity(intent)
    }
  }

  override fun onStart() {
    super.onStart()
    // Re-sends connectivity on each return to the foreground, since it may have changed while
    // stopped.
    findFriendsViewModel.setProcessing(NetworkUtils.isConnected(this))
  }

  override fun onNetworkChange() {
    super.onNetworkChange()
    // Keeps the view model's state in step with the current network after each change.
    findFriendsViewModel.setProcessing(NetworkUtils.isConnected(this))
  }
}
