/*
 * Hosts the game menu screen. A launch helper builds an intent carrying a menu type and a session
 * key, and on first creation the activity reads that type to place either MenuFragment or a
 * DiscoveryMenuFragment in the content container. When the caller gives no type, it is derived
 * from the home experience setting, read through the platform's agent registry. PIN events from
 * ProfilePinViewModel and network changes are passed to the fragment in the content container,
 * found through menuCallbacks. The companion's parameter names are set by initStrings when the
 * companion is initialized.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.session2.AppComponent
import app.session2.GameSyncManager
import app.session2.PostPlayMode
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModel
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModelFactory
import app.artwork2.HomeScreenType

class MenuActivity : SdkBaseActivity() {
    override fun getNetflixActivityResult(): NetflixActivityResult? = NetflixActivityResult.EndUiFlow

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.MenuActivity

    override fun getUiScreen(): AppView = AppView.netflixGameMenu

    /**
     * The change is passed on only when the current content fragment is also a NetflixFragment;
     * otherwise it is dropped.
     */
    override fun onNetworkChange() {
        (menuCallbacks() as? NetflixFragment)?.onNetworkChange()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this activity and observed with the activity as lifecycle
        // owner. Each navigateTo event is routed by handlePinEvent.
        ViewModelProvider(this, ProfilePinViewModelFactory())[ProfilePinViewModel::class.java]
            .navigateTo.observe(this) { handlePinEvent(this, it) }
        // The menu that the intent asks for: the games menu, or one of the discovery menus.
        if (savedInstanceState == null) {
            // A missing extra, or one that is not a MenuSettingType, falls back to DEFAULT.
            val type = intent.getSerializableExtra(menuSettingTypeParamName) as? MenuSettingType ?: MenuSettingType.DEFAULT
            val fragment = if (type == MenuSettingType.DEFAULT) MenuFragment.newInstance() else DiscoveryMenuFragment.newInstance(type)
            // This runs only when savedInstanceState is null. On re-creation the fragment manager
            // restores the existing fragment, and replacing it again would discard that fragment's
            // state.
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Returns null when the container is empty or its fragment does not implement
     * MenuActivityCallbacks, so every caller uses a safe call.
     */
    fun menuCallbacks(): MenuActivityCallbacks? =
        supportFragmentManager.findFragmentById(android.R.id.content) as? MenuActivityCallbacks

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        /**
         * These are lateinit, so reading one before initStrings has run throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var contextParamName: String
        private lateinit var agentMissingMessage: String
        private lateinit var menuSettingTypeParamName: String
        private lateinit var sessionKeyParamName: String

    /**
     * Runs when the companion is first initialized, so the extra key is set before
     * startMenuSettingsActivity or onCreate reads it.
     */
    init {
        initStrings(false)
    }

    // Decodes the string constants used by this companion.
    fun initStrings(repair: Boolean) {
        if (repair) initStrings(false)
        
        var temp = ""
        contextParamName = MenuSettingsRepository.decodeString(temp)
        temp = ""
        agentMissingMessage = MenuSettingsRepository.decodeString(temp)
        temp = ""
        menuSettingTypeParamName = MenuSettingsRepository.decodeString(temp)
        temp = ""
        sessionKeyParamName = MenuSettingsRepository.decodeString(temp)
    }

        // Falls back to DEFAULT when the platform or its agent registry is not available.
        private fun resolveMenuSettingType(): MenuSettingType {
            // A registry that exists but has no AppComponent throws with agentMissingMessage
            // instead of falling back.
            val appComponent =
                NetflixPlatformProvider.getNetflixPlatform()?.agentRegistry?.let {
                    it.getAgent(
                        AppComponent::class.java,
                    ) ?: throw IllegalArgumentException(agentMissingMessage)
                } ?: return MenuSettingType.DEFAULT
            // The cast assumes the agent is a GameSyncManager; any other implementation makes it
            // throw ClassCastException.
            val settings = (appComponent as GameSyncManager).settingsStoreHolder.value.getSettings()
            // Only the MDX home experience maps to DISCOVERY; every other value maps to DEFAULT.
            val menuType =
                when (settings.ngpHomeExperience) {
                    HomeScreenType.MDX -> PostPlayMode.DISCOVERY
                    else -> PostPlayMode.DEFAULT
                }
            // So an MDX home opens the DISCOVERY_HOME_POST_PLAY menu, and any other home opens the
            // plain games menu.
            return if (menuType == PostPlayMode.DISCOVERY) MenuSettingType.DISCOVERY_HOME_POST_PLAY else MenuSettingType.DEFAULT
        }

        private fun handlePinEvent(
            activity: MenuActivity,
            event: ProfilePinViewModel.Event,
        ) {
            // Close is reported to the fragment as a verified PIN and ShowError as a failure.
            // Other event types do nothing.
            when (event) {
                ProfilePinViewModel.Event.Close -> activity.menuCallbacks()?.onPinVerified()
                is ProfilePinViewModel.Event.ShowError -> activity.menuCallbacks()?.onPinFailure()
                else -> {}
            }
        }

        /**
         * An explicit menuSettingType is used as given. Null makes resolveMenuSettingType read the
         * settings at launch time. newTask adds FLAG_ACTIVITY_NEW_TASK, which Android requires
         * when starting an activity from a non-activity context.
         */
        fun startMenuSettingsActivity(
            context: Context,
            menuSettingType: MenuSettingType? = null,
            newTask: Boolean = false,
            netflixActivitySessionKey: String,
        ) {
            context.startActivity(
                Intent(context, MenuActivity::class.java).also {
                    it.putExtra(
                        menuSettingTypeParamName,
                        menuSettingType ?: resolveMenuSettingType(),
                    )
                    if (newTask) it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    NetflixActivity.addNetflixActivitySessionKey(
                        it,
                        netflixActivitySessionKey,
                    )
                },
            )
        }
    }
}
