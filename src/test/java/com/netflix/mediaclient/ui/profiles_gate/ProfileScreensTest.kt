package com.netflix.mediaclient.ui.profiles_gate

import agents.PlatformContextHolder
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.graphql.NamedRef
import app.graphql.NgpStringValue
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.identity.IdentityFragment
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialDialogFragment
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.nfgsdk.R
import example.UnityHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The sign-in screens, the handle screens and the profiles gate with its PIN, each opened by the SDK's own code. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** The next screen of [cls] that the SDK started; the screens started before it are passed over. */
    private fun nextStarted(cls: Class<*>): Intent {
        var started: Intent? = null
        assertTrue(UnityHost.drainUntil(20) { app.nextStartedActivity?.takeIf { it.component?.className == cls.name }?.also { started = it } != null })
        return started!!
    }

    /** The SDK keeps its platform in statics, one per process: the screens' flows share one start of the game. */
    @Test
    fun theSdksOwnFlowsOpenTheSignInTheHandleScreensTheGateAndThePin() {
        UnityHost.withReadyPlatform { game, _ ->
            val ui = PlatformContextHolder.getContext()!!.uiFlowHandler()
            signIn(ui)
            handleScreens(ui, game)
            // Last: the PIN dialog's keyboard calls ask for a system service under a hidden name and fail once it has focus.
            profilesGateAndPin(ui)
        }
    }

    /** The gate flow opens the sign-in screen with the gate's reason, which opens the gate; a locked profile asks for its PIN. */
    private fun profilesGateAndPin(ui: SdkUiApi) {
        val flow = CoroutineScope(Dispatchers.Default).launch {
            ui.completeShowProfileGateFlow(ProfileGateReason.checkAccessProfileReselectionRequired)
        }
        try {
            val auth = Robolectric.buildActivity(SdkAuthActivity::class.java, nextStarted(SdkAuthActivity::class.java)).setup().get()
            val gateStart = shadowOf(auth).nextStartedActivityForResult
            assertEquals(ProfilesGateActivity.REQUEST_CODE, gateStart.requestCode)
            assertEquals(ProfilesGateActivity::class.java.name, gateStart.intent.component!!.className)

            val gate = Robolectric.buildActivity(ProfilesGateActivity::class.java, gateStart.intent).setup().get()
            val fragment = gate.supportFragmentManager.findFragmentById(R.id.container) as ProfilesGateFragment
            val profilesLayout = fragment.requireView().findViewById<ViewGroup>(R.id.constraintLayoutRoot)!!
            // Without a signed-in player the gate loads no profile: its progress ends on an empty list.
            assertTrue(UnityHost.drainUntil(20) { profilesLayout.visibility == View.VISIBLE })

            val locked = UserProfileImpl(JSONObject().put("guid", "P1").put("name", "Kim").put("pinLocked", true))
            fragment.renderProfiles(listOf(locked))
            val profileView = (0 until profilesLayout.childCount).map { profilesLayout.getChildAt(it) }.filterIsInstance<ProfileView>().single()
            assertEquals("Kim", profileView.profileName.text.toString())
            assertEquals(View.VISIBLE, profileView.pinLock.visibility)
            profileView.performClick()
            var pin: ProfilePinDialogFragment? = null
            assertTrue(UnityHost.drainUntil(10) {
                pin = gate.supportFragmentManager.fragments.filterIsInstance<ProfilePinDialogFragment>().firstOrNull(); pin?.view != null
            })
            val input = pin!!.requireView().findViewById<TextView>(R.id.pin_input)!!
            input.text = "1234"
            input.onEditorAction(EditorInfo.IME_ACTION_DONE)
            val message = pin!!.requireView().findViewById<TextView>(R.id.pin_message)!!
            // No player signed in: the PIN's profile can't be selected, and the dialog says so.
            assertTrue(UnityHost.drainUntil(20) { message.text.toString() == gate.getString(R.string.label_pin_error) })
            assertEquals("", input.text.toString())
        } finally {
            flow.cancel()
        }
    }

    /** Sign-in: on a device short of memory a notice comes first, then the welcome, the sign-in and its phone codes. */
    private fun signIn(ui: SdkUiApi) {
        val flow = CoroutineScope(Dispatchers.Default).launch { ui.completeLoginPasswordUIFlow() }
        try {
            val auth = Robolectric.buildActivity(SdkAuthActivity::class.java, nextStarted(SdkAuthActivity::class.java)).setup().get()
            var notice: AlertDialog? = null
            assertTrue(UnityHost.drainUntil(20) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.also { notice = it } != null })
            assertEquals(auth.getString(R.string.npg_device_requirements_not_met_message),
                notice!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
            notice!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val welcome = shown<WelcomeDialogFragment>(auth)
            welcome.requireView().findViewById<View>(R.id.next_button)!!.performClick()
            val login = shown<LoginDialogFragment>(auth)
            assertTrue(UnityHost.drainUntil(10) { auth.supportFragmentManager.fragments.none { it is WelcomeDialogFragment } })

            // Phone sign-in: the flag opens the country codes. The service's countries can't be read (hidden strings):
            // they are handed to the screen's model as its config job posts them; one without a code is left out.
            login.requireView().findViewById<View>(R.id.login_country_flag)!!.performClick()
            val codes = shown<CountrySelectorTakeoverDialogFragment>(auth)
            codes.viewModel!!.countriesLiveData.postValue(listOf(NamedRef("SE", "Sweden", NgpStringValue("+46")),
                NamedRef("CL", "Chile", NgpStringValue("+56")), NamedRef("XX", "Nowhere", null)))
            val list = codes.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            assertTrue(UnityHost.drainUntil(10) { list.adapter?.itemCount == 2 })
            val search = codes.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.search).actionView as SearchView
            search.setQuery("sw", false)
            var row: View? = null
            assertTrue(UnityHost.drainUntil(10) { list.childCount == 1 && list.getChildAt(0).also { row = it } != null })
            assertEquals(auth.getString(R.string.country_name_and_phone_code, "Sweden", "+46"),
                row!!.findViewById<TextView>(R.id.text)!!.text.toString())
            row!!.performClick()
            // The picked code goes to the sign-in, whose phone numbers it prefixes.
            assertTrue(UnityHost.drainUntil(10) { codes.isRemoving || !codes.isAdded })
            assertTrue(UnityHost.drainUntil(10) { codes.viewModel!!.selectedPhoneCode.value?.code == "+46" })
        } finally {
            flow.cancel()
        }
    }

    /** The menu's handle button opens the handle screen, which checks the typed handle and explains handles in its interstitial. */
    private fun handleScreens(ui: SdkUiApi, game: Activity) {
        val flow = CoroutineScope(Dispatchers.Default).launch { ui.completeShowHomeMenuFlow(game, MenuSettingType.DEFAULT) }
        try {
            val menu = Robolectric.buildActivity(MenuActivity::class.java, nextStarted(MenuActivity::class.java)).setup().get()
            var button: View? = null
            assertTrue(UnityHost.drainUntil(10) { menu.findViewById<View>(R.id.manage_game_handle_button)?.also { button = it } != null })
            button!!.performClick()
            val identityStart = shadowOf(menu).nextStartedActivityForResult
            assertEquals(IdentityActivity.REQUEST_CODE, identityStart.requestCode)
            val identity = Robolectric.buildActivity(IdentityActivity::class.java, identityStart.intent).setup().get()
            val fragment = shown<IdentityFragment>(identity)
            val root = fragment.requireView()
            // No signed-in profile has a handle yet: the screen offers to create one.
            val desc = root.findViewById<TextView>(R.id.handle_desc)!!
            assertTrue(UnityHost.drainUntil(10) { desc.text.isNotEmpty() })
            assertEquals(Html.fromHtml(identity.getString(R.string.handle_creation_description_text, ""), Html.FROM_HTML_MODE_LEGACY).toString(),
                desc.text.toString())
            root.findViewById<TextView>(R.id.handle_input_field)!!.text = "kim"
            root.findViewById<TextView>(R.id.handle_input_field)!!.text = "a".repeat(17)
            assertEquals(identity.getString(R.string.handle_error_dialog_message_long, 16),
                root.findViewById<TextView>(R.id.handle_helper_text)!!.text.toString())
            assertEquals(identity.getString(R.string.handle_character_counter, "17"),
                root.findViewById<TextView>(R.id.handle_text_counter)!!.text.toString())
            // The check of "kim" ended with its edit: its loading view does not show later.
            assertFalse(UnityHost.drainUntil(4) { root.findViewById<View>(R.id.loading_view)!!.visibility == View.VISIBLE })

            root.findViewById<View>(R.id.learn_more_button)!!.performClick()
            val interstitial = shown<InterstitialDialogFragment>(identity).requireView()
            val done = interstitial.findViewById<View>(R.id.done_button)!!
            repeat(2) { interstitial.findViewById<View>(R.id.next_button)!!.performClick(); UnityHost.drainUntil(1) { false } }
            assertEquals(View.VISIBLE, done.visibility)
        } finally {
            flow.cancel()
        }
    }

    private inline fun <reified T : Fragment> shown(activity: FragmentActivity): T {
        var fragment: T? = null
        assertTrue("${T::class.java.simpleName} shows", UnityHost.drainUntil(10) {
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull(); fragment?.view != null
        })
        return fragment!!
    }
}
