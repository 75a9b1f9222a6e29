/*
 * Turns navigation events from the menu settings view model into screen actions: starting
 * activities, showing a confirmation dialog or toasts, and logging errors.
 * observeMenuSettingsViewModelEvents subscribes to the view model's navigation stream and sends
 * each event to one of the open or show methods below. Most launched screens get a session key
 * from the session key generator, and the web screens first build their URL with UrlBuilder. The
 * account screen also needs an auto-login token fetched through the view model first. The view
 * model and the host activity are the shared state: every action uses the activity as its context,
 * and the close methods finish it.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import agents.PlatformContextHolder
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.social.BlockedPlayersActivity
import com.netflix.games.social.FriendsListActivity
import com.netflix.games.social.OnlineVisibilityActivity
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserProfileUtils
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel.Event
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.DeepLinkLauncher
import com.netflix.mediaclient.util.LocaleUtils
import com.netflix.mediaclient.util.UrlBuilder
import com.netflix.mediaclient.util.showWithRtl
import com.netflix.nfgsdk.R
import environment.ServerEnvironment
import environment.ServerEnvironmentResolver
import app.telemetry.CacheConfig
import app.telemetry.ErrorLogger

/**
 * Menu action handler
 */
class MenuActionHandler(
  internal val viewModel: MenuSettingsViewModel,
  internal val activity: NetflixActivity
) {
  companion object {
    const val TAG = ""
  }

  internal val context: NetflixActivity = activity
  /**
   * Used only by showLogoutError; the refresh-profiles error goes straight to the shared Logger
   * instead.
   */
  private val errorLogger = ErrorLogger(CacheConfig())

  /**
   * The fragment is the lifecycle owner, so events stop being delivered once it is no longer
   * active. The loading callbacks let the fragment own the loading UI.
   */
  internal fun observeMenuSettingsViewModelEvents(
    fragment: NetflixFragment,
    menuCL: MenuCL,
    showLoadingScreen: () -> Unit,
    hideLoadingScreen: () -> Unit
  ) {
    viewModel.getNavigateTo().observe(fragment) { event ->
      when (event) {
        is Event.ShowRefreshProfilesError -> {
          // The toast comes first and then the loading screen is hidden. In this when, only this
          // branch hides the loading screen shown by Event.Loading.
          showRefreshProfilesError()
          hideLoadingScreen()
        }
        Event.Close -> closeMenu()
        is Event.ShowLogoutError -> showLogoutError(event)
        Event.Loading -> showLoadingScreen()
        Event.SignOut -> openSignOut()
        Event.OpenGameHandle -> openGameIdentity()
        Event.OpenProfileSelector -> openProfileSelector()
        // The fragment is passed on because the account screen observes a second view model stream
        // tied to the fragment's view lifecycle.
        Event.OpenAccountSetting -> openAccountSetting(fragment)
        Event.OpenCommunityGuidelines -> openCommunityGuidelines()
        Event.OpenHelp -> openHelp()
        is Event.OpenGameDetails -> openGameDetails(event)
        is Event.OpenGameOrInPlayStore -> openPlayStore(event)
        Event.OpenAchievements -> openAchievements(menuCL)
        Event.OpenFriends -> openFriends()
        Event.OpenBlockedPlayers -> openBlockedPlayers()
        Event.OpenOnlineVisibility -> openOnlineVisibility()
      }
    }
  }

  /**
   * If the current profile has no handle, the profile selector is started before the activity
   * finishes. The activity finishes whatever the check returns.
   */
  internal fun closeMenu() {
    checkForceHandleCreation()
    activity.finish()
  }

  internal fun closeProfileSettings() {
    activity.finish()
  }

  internal fun openAccountSetting(fragment: NetflixFragment) {
    // Each value emitted by the about-game stream while the fragment's view is alive starts a new
    // token fetch and, if it succeeds, a new web screen. The value supplies the esn used in the
    // URL.
    viewModel.getAboutGame().observe(fragment.viewLifecycleOwner) { aboutSettings ->
      // The base URL depends on the environment the activity runs against
      val baseUrlKey = when (ServerEnvironmentResolver.resolve(activity)) {
        ServerEnvironment.PROD, ServerEnvironment.PROD_BETA -> ""
        ServerEnvironment.STAGING -> ""
        else -> ""
      }
      val accountWebBaseUrl = MenuSettingsRepository.decodeString(baseUrlKey) +
        MenuSettingsRepository.decodeString("")
      // The URL can only be built after the token arrives, so the build and launch happen in the
      // callback. A failed fetch shows a short toast and opens nothing.
      viewModel.fetchAutoLoginTokenAndOpenUrlInApp(
        doCallback = { autoLoginToken ->
          val url = UrlBuilder.buildUrl(
            accountWebBaseUrl,
            autoLoginToken,
            aboutSettings.esn,
            true
          )
          AccountWebViewActivity.startActivity(
            activity = activity,
            url = url,
            netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate(
              prefix = MenuSettingsRepository.decodeString("")
            )
          )
        },
        onError = {
          showTokenFailureToast(context)
        }
      )
    }
  }

  /**
   * The tap is logged before the screen is started, so it is recorded even if the launch then
   * fails.
   */
  internal fun openAchievements(menuCL: MenuCL) {
    menuCL.logAchievementsTapped()
    AchievementsActivity.startAchievementsActivity(activity,
      netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate(
        MenuSettingsRepository.decodeString("")
      )
    )
  }

  /**
   * Returns true and opens the profile selector only when a current profile exists and its handle
   * is missing. A null profile gives false and no navigation.
   */
  internal fun checkForceHandleCreation(): Boolean {
    val profile = viewModel.getCurrentProfile()
    if (profile != null && UserProfileUtils.isHandleMissing(profile)) {
      openProfileSelector()
      return true
    }
    return false
  }

  private fun showTokenFailureToast(context: Context) {
    Toast.makeText(context, R.string.inapp_webview_autologin_token_failure, Toast.LENGTH_SHORT).show()
  }

  internal fun openProfileSelector() {
    ProfilesGateActivity.startProfilesGatesActivityForResult(
      activity = activity,
      netflixActivityId = NetflixActivitySessionKeyGenerator.generate(
        prefix = MenuSettingsRepository.decodeString("")
      )
    )
  }

  /**
   * Logout runs only from the positive button. Cancel has a null listener and just dismisses the
   * dialog. showWithRtl is used to display it.
   */
  internal fun openSignOut() {
    AlertDialog.Builder(activity, R.style.CustomAlertDialogStyle)
      .setTitle(R.string.logout_confirmation_dialog_title)
      .setMessage(R.string.logout_confirmation_dialog_message)
      .setNegativeButton(R.string.label_cancel, null)
      .setPositiveButton(R.string.logout_confirmation_dialog_cta) { _, _ ->
        viewModel.logout()
      }
      .create()
      .showWithRtl()
  }

  internal fun openGameIdentity() {
    // The flag is true when there is no current profile or its full handle is null or empty, and
    // false only when a non-empty handle exists.
    val isComplete = viewModel.getCurrentProfile()?.fullHandle.isNullOrEmpty()
    IdentityActivity.startIdentityCreationActivity(
      activity,
      isComplete,
      AppView.netflixGameMenu,
      NetflixActivitySessionKeyGenerator.generate(
        MenuSettingsRepository.decodeString("")
      )
    )
  }

  /**
   * Passes the event's game id, shared metadata id and tracking info straight to the game details
   * deep link.
   */
  internal fun openGameDetails(event: Event.OpenGameDetails) {
    DeepLinkLauncher.launchGdp(activity, event.gameId, event.sharedMetadataUUID, event.trackingInfo)
  }

  /**
   * Hands the package name and universal deeplink to DeepLinkLauncher, which decides between
   * opening the installed app and the fallback link.
   */
  internal fun openPlayStore(event: Event.OpenGameOrInPlayStore) {
    DeepLinkLauncher.launchAppOrFallback(
      context = activity,
      appPackage = event.gamePackageName,
      mdpx = event.sharedMetadataUUID,
      appBaseUrl = event.universalDeeplink
    )
  }

  internal fun openCommunityGuidelines() {
    val baseUlr = MenuSettingsRepository.decodeString("")
    // The package name comes from the global platform context, and is null if that context is
    // unset. The locale id comes from the activity.
    val commUrl = UrlBuilder.buildUrl(
      baseUrl = baseUlr,
      param3 = PlatformContextHolder.getContext()?.packageName,
      param4 = LocaleUtils.getLocaleId(activity)
    )
    // The current profile's ucid is passed along, and is null when there is no profile.
    ExternalLinkActivity.startActivity(activity, commUrl, viewModel.getCurrentProfile()?.ucid, AppView.communityGuideline,
      NetflixActivitySessionKeyGenerator.generate(
        MenuSettingsRepository.decodeString("")
      )
    )
  }

  /**
   * Built the same way as the community guidelines link, but the locale is read through the
   * context field, which holds the same activity.
   */
  internal fun openHelp() {
    val url = MenuSettingsRepository.decodeString("")
    val helpUrl = UrlBuilder.buildUrl(
      baseUrl = url,
      param3 = PlatformContextHolder.getContext()?.packageName,
      param4 = LocaleUtils.getLocaleId(context)
    )
    ExternalLinkActivity.startActivity(activity,
      helpUrl,
      viewModel.getCurrentProfile()?.ucid,
      AppView.help,
      NetflixActivitySessionKeyGenerator.generate(
        MenuSettingsRepository.decodeString("")
      )
    )
  }

  internal fun openFriends() {
    FriendsListActivity.start(activity)
  }

  internal fun openBlockedPlayers() {
    BlockedPlayersActivity.start(activity)
  }

  internal fun openOnlineVisibility() {
    OnlineVisibilityActivity.start(activity)
  }

  /**
   * The user sees a long toast, and the error is also logged as an identity error using the
   * event's status. A null status message is logged as an empty string.
   */
  internal fun showLogoutError(event: Event.ShowLogoutError) {
    Log.debug(MenuSettingsRepository.decodeString(""), MenuSettingsRepository.decodeString("") + event.message)
    Toast.makeText(context, context.resources.getText(R.string.nflx_logout_error), Toast.LENGTH_LONG).show()
    errorLogger.logError(ErrorType.identity,
      event.status.message ?: "",
      event.status,
      true)
  }

  /**
   * Shows a no-network toast and sends a network ErrorOccurred event through the shared Logger
   * with the current game play session id.
   */
  internal fun showRefreshProfilesError() {
    Log.debug(MenuSettingsRepository.decodeString(""), MenuSettingsRepository.decodeString(""))
    Toast.makeText(context, context.resources.getText(R.string.error_no_network_message), Toast.LENGTH_LONG).show()
    val message = MenuSettingsRepository.decodeString("")
    // The same code string fills both code fields of ErrorDetails, and the decoded message is its
    // only detail entry.
    val errorCode = (-3).toString()
    Logger.INSTANCE.logEvent(
      ErrorOccurred(
        null,
        ErrorType.network,
        ErrorDetails(errorCode, errorCode, true, null, arrayOf(message)),
        NetflixPlatformProvider.gamePlaySessionId
      )
    )
  }
}
