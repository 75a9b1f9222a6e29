/*
 * Hosts a Compose screen backed by a SocialViewModel3 and turns that view model's navigation
 * events into activity actions. start builds the launching intent with a session key. onCreate
 * creates the view model, subscribes handleEvent to its navigationEvents and then sets the
 * content. The view model's processing flag is fed from current network availability in onStart,
 * on each network change and on every IdleState event, so onCreate must assign
 * friendsListViewModel before any of these run.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import app.social3.SocialSessionFactory
import app.social4.BlankItem
import app.social4.EmptyItem
import app.social4.SocialViewModel3
import app.social4.SocialViewModelFactory4
import app.social4.IdleState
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
 * Displays a list of a player's Friends.
 */
class FriendsListActivity : SdkBaseActivity() {

  companion object {
    private fun createImageRepository(activity: FriendsListActivity): ImageRepository {
      return ImageRepository.forActivity(activity)
    }

    /**
     * Maps each SocialState to one action: BlankItem broadcasts that Netflix activities should
     * finish, EmptyItem acts like a back press, OpenFindFriends opens FindFriendsActivity, and
     * IdleState re-reads connectivity into setProcessing.
     */
    private fun handleEvent(activity: FriendsListActivity, event: SocialState) {
      when (event) {
        BlankItem -> activity.sendFinishNetflixActivitiesBroadcast()
        EmptyItem -> activity.onBackPressedDispatcher.onBackPressed()
        OpenFindFriends -> FindFriendsActivity.start(activity)
        IdleState -> activity.friendsListViewModel.setProcessing(
          NetworkUtils.isNetworkAvailable(activity)
        )
      }
    }

    /**
     * Start [FriendsListActivity].
     */
    fun start(context: Context, newTask: Boolean = false) {
      val intent = Intent(context, FriendsListActivity::class.java)
      if (newTask) {
        // Assigning flags replaces any existing ones; NEW_TASK is required when context is not an
        // Activity, such as an application context, or startActivity throws.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }

      NetflixActivity.addNetflixActivitySessionKey(
        intent,
        NetflixActivitySessionKeyGenerator.generate("friendsListActivity")
      )
      context.startActivity(intent)
    }
  }

  /**
   * Created once per activity instance and handed to the view model factory in onCreate.
   */
  private val viewModelDependencies = SocialSessionFactory.createSession()

  /**
   * Exposed as the Lazy itself, so the repository is built only when a caller first reads value.
   */
  val imageRepository: Lazy<ImageRepository> = lazy {
    createImageRepository(this)
  }

  override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
    NetflixActivityStateManager.NetflixActivityName.FriendsListActivity

  override fun getNetflixActivityResult(): NetflixActivityResult =
    NetflixActivityResult.EndUiFlow

  override fun getUiScreen(): AppView =
    AppView.gameSocialFriendsMenu

  /**
   * Reading this before onCreate assigns it throws UninitializedPropertyAccessException, which
   * matters for handleEvent, onStart and onNetworkChange.
   */
  lateinit var friendsListViewModel: SocialViewModel3

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    WindowCompat.setDecorFitsSystemWindows(window, false)

    // ViewModelProvider returns the same SocialViewModel3 across configuration changes, so the
    // factory builds a new one only on the first creation.
    friendsListViewModel = ViewModelProvider(this, SocialViewModelFactory4(viewModelDependencies))
      .get(SocialViewModel3::class.java)

    // With this activity as owner, events are delivered only while it is at least STARTED, and the
    // observer is removed on destroy.
    friendsListViewModel.navigationEvents.observe(this) {
      handleEvent(this, it)
    }

    setContent {
      FriendsListContent(this).renderContent()
    }
  }

  override fun onNetworkChange() {
    super.onNetworkChange()

    friendsListViewModel.setProcessing(NetworkUtils.isNetworkAvailable(this))
  }

  /**
   * Keeps the flag in line with connectivity on every return to the screen, not only after
   * onNetworkChange.
   */
  override fun onStart() {
    super.onStart()
    friendsListViewModel.setProcessing(NetworkUtils.isNetworkAvailable(this))
  }
}
