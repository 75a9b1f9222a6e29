/*
 * Provides a base activity that watches internet-capable Wi-Fi and cellular networks, re-checks
 * player access when it returns to the foreground, opens store, browser or help pages, and maps
 * statuses to error dialogs. onCreate registers a network callback whose events are debounced on
 * the main handler into onNetworkChange, and onDestroy unregisters it. The
 * isExpectingCheckAuthOnStart flag is the shared state: onCreate reads it from saved state or the
 * launch intent, openPlayStoreLink sets it when asked to, onSaveInstanceState persists it, and
 * onStart acts on it through doCheckAuth, which clears it once access is granted. Dialog buttons
 * route back into the store and help helpers defined as private extensions.
 */
package com.netflix.mediaclient.ui

import app.access.AccessClientImpl
import app.access.AccessServiceImpl
import app.access.AccessState
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.util.AppUtils
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.mediaclient.util.ErrorClassifier
import com.netflix.mediaclient.util.MainHandler
import com.netflix.mediaclient.util.PlayStoreUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import platform.activity.StatusConstants

/**
 * Base activity with helpers to open store pages, check player access and show error dialogs.
 * Also reacts to network changes.
 */
abstract class SdkBaseActivity : NetflixActivity() {
  /**
   * Obtained through ViewModelProvider, so it survives configuration changes; doCheckAuth launches
   * its access check in this view model's scope.
   */
  private lateinit var viewModel: VisibilityCounterViewModel
  /**
   * Kept as a field because the same instance must be passed to unregisterNetworkCallback in
   * onDestroy.
   */
  private lateinit var networkListener: ConnectivityManager.NetworkCallback
  /**
   * True while access should be checked again on the next onStart; only this class can change it.
   */
  var isExpectingCheckAuthOnStart: Boolean = false
    private set

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    viewModel = ViewModelProvider(this).get(VisibilityCounterViewModel::class.java)

    // Gaining and losing a matching network both go through the same debounce in
    // handleNetworkChanged.
    networkListener = object : ConnectivityManager.NetworkCallback() {
      override fun onAvailable(network: Network) {
        handleNetworkChanged()
      }

      override fun onLost(network: Network) {
        handleNetworkChanged()
      }
    }
    // Capabilities must all be present, but several transport types are accepted if any one
    // matches, so this covers Wi-Fi or cellular networks that offer internet.
    val request = NetworkRequest.Builder()
      .addCapability(NET_CAPABILITY_INTERNET)
      .addTransportType(TRANSPORT_WIFI)
      .addTransportType(TRANSPORT_CELLULAR)
      .build()

    val connectivityManager = getSystemService(ConnectivityManager::class.java) as ConnectivityManager
    connectivityManager.registerNetworkCallback(request, networkListener)

    // Either source being true sets the flag; a missing key in either defaults to false.
    isExpectingCheckAuthOnStart = savedInstanceState?.getBoolean(
      AccessibilityUtils.YC(""),
      false
    ) == true || intent.extras?.getBoolean(AccessibilityUtils.YC(""), false) == true
  }

  override fun onDestroy() {
    val connectivityManager = getSystemService(ConnectivityManager::class.java) as ConnectivityManager
    // Unregistering before super.onDestroy stops further callbacks for this listener once the
    // activity is going away.
    connectivityManager.unregisterNetworkCallback(networkListener)

    super.onDestroy()
  }

  /**
   * Can be overridden to respond to network change information.
   */
  open fun onNetworkChange() {

  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Persists the pending re-check across recreation; onCreate reads it back from the saved
    // state.
    outState.putBoolean(AccessibilityUtils.YC(""), isExpectingCheckAuthOnStart)
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start while the flag is set, for example when the user comes back from a store
    // page opened with shouldTerminate true.
    if (isExpectingCheckAuthOnStart) {
      doCheckAuth()
    }
  }

  /**
   * Checks player access and finishes this activity once access is granted.
   */
  fun doCheckAuth() {
    // The casts below assume the concrete access client and service types; any other
    // implementation would throw ClassCastException.
    val netflixGames = NetflixGames.getInstance(this)

    (netflixGames.getAccessApi() as AccessClientImpl).let { accessClientImpl ->
      viewModel.viewModelScope.launch(Dispatchers.IO) {
        val result = (accessClientImpl.accessService as AccessServiceImpl).checkAccess(
          AccessibilityUtils.YC("")
        )

        // Only PLAYER_ACCESS_OK acts; any other result leaves the flag set, so the check repeats
        // on the next onStart.
        if (result.resultType == AccessState.PLAYER_ACCESS_OK) {
          // Switches to the main thread so the flag change and finish happen on the same thread as
          // onStart.
          withContext(Dispatchers.Main) {
            isExpectingCheckAuthOnStart = false
            finish()
          }
        }
      }
    }
  }

  /**
   * Picks an intent in this order: a market intent if preferred and resolvable, else a browser
   * intent, else a market intent again. Each candidate is kept only when AppUtils.resolveActivity
   * returns non-null. Example: with preferMarketIntent false and a resolvable browser intent, the
   * browser link is started.
   */
  private fun openPlayStoreLink(packageName: String, reason: String, shouldTerminate: Boolean) {
    (if (PlayStoreUtils.preferMarketIntent()) {
      Log.debug(AccessibilityUtils.YC(""), AccessibilityUtils.YC(""))
      val marketIntent = Intent()
      marketIntent.data = Uri.parse("${AccessibilityUtils.YC("")}$packageName")
      if (AppUtils.resolveActivity(
          this,
          marketIntent
        ) != null
      ) {
        Log.debug(AccessibilityUtils.YC(""), AccessibilityUtils.YC(""))
        marketIntent
      } else {
        null
      }
    } else {
      null
    }) ?: run {
      val browserLink = Intent(AccessibilityUtils.YC(""))
      browserLink.data = Uri.parse("${AccessibilityUtils.YC("")}$packageName")
      if (AppUtils.resolveActivity(
          this,
          browserLink
        ) != null
      ) {
        Log.debug(AccessibilityUtils.YC(""), AccessibilityUtils.YC(""))
        browserLink
      } else {
        Log.debug(AccessibilityUtils.YC(""), AccessibilityUtils.YC(""))
        val marketIntent = Intent()
        marketIntent.data = Uri.parse("${AccessibilityUtils.YC("")}$packageName")
        if (AppUtils.resolveActivity(
            this,
            marketIntent
          ) != null
        ) {
          Log.debug(AccessibilityUtils.YC(""), AccessibilityUtils.YC(""))
          marketIntent
        } else {
          null
        }
      }
    }?.let {
      // The finally block sets the flag even if startActivity throws, so a termination request
      // schedules a re-check whenever some candidate resolved.
      it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      try {
        startActivity(it)
      } catch (exception: ActivityNotFoundException) {
        Log.info(AccessibilityUtils.YC(""), AccessibilityUtils.YC(""))
      } finally {
        if (shouldTerminate) {
          // check access again once the user comes back
          isExpectingCheckAuthOnStart = true
        }
      }
    } ?: run {
      // No candidate resolved, so the app is shut down with the caller's reason.
      Log.info(AccessibilityUtils.YC(""), AccessibilityUtils.YC(""))
      killApp(reason)
    }
  }

  /**
   * Shows the error dialog that matches the given status. Some statuses show no dialog.
   */
  fun handleErrors(res: Status) {
    // Builds title, message and buttons per status, then shows at most one dialog. Example: a
    // status code of 1012 gives rc "1012", formatted into error_code and appended after the
    // separator.
    var positiveButtonTextRes = getString(R.string.label_ok)
    // Every branch that keeps displayDialog true assigns this, so it is only read after
    // assignment.
    lateinit var dialogTitle: String
    var dialogMessage: String? = null
    var positiveButtonAction: Runnable? = null
    var negativeButtonTextRes: String? = null
    var displayDialog = true
    val rc = res.getStatusCode().toString()
    val separator = StringUtils.separator

    // Silent statuses skip all dialog setup, and nothing is shown.
    if (res == StatusConstants.SILENT_ERROR || res == StatusConstants.SILENT_ERROR_ALT) {
      displayDialog = false
    } else if (res == StatusConstants.INCORRECT_PASSWORD) {
      dialogTitle = getString(R.string.error_incorrect_password_title)
      dialogMessage = "${getString(R.string.error_incorrect_password_message)}$separator${
      getString(
        R.string.error_code,
        rc
      )
      }"
      positiveButtonTextRes = getString(R.string.error_cta_reset_password)
      positiveButtonAction = Runnable { openLoginHelp() }
      negativeButtonTextRes = getString(R.string.error_cta_retry)
    } else if (res == StatusConstants.LOGIN_THROTTLED) {
      dialogTitle = getString(R.string.error_login_throttling_title)
      dialogMessage = "${getString(R.string.error_login_throttling_message)}$separator${
      getString(
        R.string.error_code,
        rc
      )
      }"
    } else if (res == StatusConstants.NOT_ELIGIBLE_FOR_GAMES) {
      dialogTitle = getString(R.string.error_not_eligible_games_title)
      dialogMessage = "${getString(R.string.error_not_eligible_games_message)}$separator${
      getString(
        R.string.error_code,
        rc
      )
      }"
    } else if (res == StatusConstants.GAME_UPDATE_REQUIRED) {
      dialogTitle = getString(R.string.error_game_update_title)
      dialogMessage = "${getString(R.string.error_game_update_message)}$separator${
      getString(
        R.string.error_code,
        rc
      )
      }"
      positiveButtonTextRes = getString(R.string.error_game_update_cta)
      positiveButtonAction = Runnable { goPlayStoreForUpdate() }
    } else if (res == StatusConstants.PASSWORD_REQUIRED) {
      dialogTitle = getString(R.string.label_password_required)
      dialogMessage = "${getString(R.string.description_password_required)}$separator${
      getString(
        R.string.error_code,
        rc
      )
      }"
      positiveButtonTextRes = getString(R.string.error_cta_create_password)
      positiveButtonAction = Runnable { openLoginHelpFromDialog() }
      negativeButtonTextRes = getString(R.string.error_cta_try_again)
    } else {
      // network or unknown error
      val isNetworkError = ErrorClassifier.isNetworkError(res.getStatusCode())
      dialogTitle = getString(if (isNetworkError) R.string.error_no_network_title else R.string.error_login_failure_unknown_title)
      dialogMessage = "${
        getString(
          if (isNetworkError) R.string.error_no_network_message else R.string.error_login_failure_unknown_message
        )
      }$separator${getString(R.string.error_code, rc)}"
    }

    if (displayDialog) {
      displayServiceAgentDialog(
        dialogTitle,
        (if (res.showMessage()) res.getMessage() else null)?.let {
          if (it.isNotBlank()) {
            "$it$separator${getString(R.string.error_code, rc)}"
          } else {
            dialogMessage!!
          }
        } ?: dialogMessage!!,
        positiveButtonTextRes,
        positiveButtonAction,
        negativeButtonTextRes,
        null,
        false
      )
    }
  }

  /**
   * Finishes this activity and terminates the process after a short delay.
   */
  fun killApp(reason: String) {
    val reasonString = "${AccessibilityUtils.YC("")}$reason"
    Log.info(AccessibilityUtils.YC(""), reasonString)
    // finish is requested first and termination is posted 200 ms later on the main handler, so the
    // process ends after the finish call.
    finish()
    MainHandler.handler.postDelayed(
      {
        terminateProcess()
      },
      200L
    )
  }

  /**
   * Connectivity is checked when the runnable runs, not when the callback fires, and
   * onNetworkChange is called only if no connection remains; regaining a network never notifies.
   */
  private val networkChangeRunnable =
    Runnable { if (!ConnectivityUtils.isConnected(this)) onNetworkChange() }

  // Debounces network callbacks before notifying onNetworkChange.
  private fun handleNetworkChanged() {
    val handler = MainHandler.handler
    // Removing before posting restarts the 1000 ms window. Example: a loss then a gain within half
    // a second yields one check, one second after the gain.
    handler.removeCallbacks(networkChangeRunnable)
    handler.postDelayed(networkChangeRunnable, 1000L)
  }

  /**
   * Opens a preset link when the checked package is installed; otherwise falls back to
   * [openPlayStoreLink] without a later access check.
   */
  fun openFindMoreNetflixGames(reason: String) {
    val intentForStore: Intent
    try {
      // getPackageInfo throws NameNotFoundException when the checked package is absent, which
      // selects the store fallback.
      packageManager.getPackageInfo(AccessibilityUtils.YC(""), 0)
      intentForStore = Intent(AccessibilityUtils.YC(""))
      intentForStore.data = Uri.parse(AccessibilityUtils.YC(""))
    } catch (exception: PackageManager.NameNotFoundException) {
      // Passes shouldTerminate false, so no access re-check is scheduled on return.
      openPlayStoreLink(
        AccessibilityUtils.YC(""),
        reason,
        false
      )
      return
    }

    startActivity(intentForStore)
  }

  fun goPlayStoreAndCheckAuth(reason: String) {
    // Uses this app's own package name and requests an access re-check when the user comes back.
    openPlayStoreLink(packageName, reason, true)
  }

  companion object {
    const val TAG = ""
    const val PARAM_DO_CHECK_AUTH_ON_START = ""
  }
}

/**
 * Reached only through the delayed post in killApp; logs, then hands the application object to
 * AppUtils.terminate.
 */
private fun SdkBaseActivity.terminateProcess() {
  Log.info(
    AccessibilityUtils.YC(""),
    AccessibilityUtils.YC("")
  )
  AppUtils.terminate(application)
}

private fun SdkBaseActivity.openLoginHelp() {
  // The help page is started only when some activity resolves the intent; otherwise nothing
  // happens.
  val loginHelpIntent = Intent(AccessibilityUtils.YC(""), LoginDialogFragment.LOGIN_HELP_URL)
  loginHelpIntent.resolveActivity(packageManager)?.let {
    loginHelpIntent.let {
      startActivity(it)
    }
  }
}

private fun SdkBaseActivity.openLoginHelpFromDialog() {
  // Target of the PASSWORD_REQUIRED dialog button; behaves the same as openLoginHelp.
  val loginHelpIntent = Intent(AccessibilityUtils.YC(""), LoginDialogFragment.LOGIN_HELP_URL)
  loginHelpIntent.resolveActivity(packageManager)?.let {
    loginHelpIntent.let {
      startActivity(it)
    }
  }
}

/**
 * Target of the update dialog button; opens this app's store page and sets up an access re-check
 * on return.
 */
private fun SdkBaseActivity.goPlayStoreForUpdate() {
  goPlayStoreAndCheckAuth(AccessibilityUtils.YC(""))
}
