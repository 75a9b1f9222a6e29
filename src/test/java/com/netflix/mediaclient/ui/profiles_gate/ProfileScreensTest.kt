package com.netflix.mediaclient.ui.profiles_gate

import agents.PlatformContextHolder
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.nfgsdk.R
import example.UnityHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The profiles gate with its PIN and the sign-in screens, each opened by the SDK's own flows. */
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
    fun theSdksOwnFlowsOpenTheSignInTheGateAndThePin() {
        val backend = BackendStandIn.start()
        try {
            UnityHost.start()
            assertTrue(UnityHost.drainUntil { NetflixPlatformProvider.netflixPlatform?.isReady() == true })
            val ui = PlatformContextHolder.getContext()!!.uiFlowHandler()
            signIn(ui)
            // Last: the PIN dialog's keyboard calls ask for a system service under a hidden name and fail once it has focus.
            profilesGateAndPin(ui)
        } finally {
            backend.stop()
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

    /** Sign-in: on a device short of memory a notice comes first, then the welcome, which leads on to the sign-in. */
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
            assertTrue(UnityHost.drainUntil(10) { auth.supportFragmentManager.fragments.none { it is WelcomeDialogFragment } })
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
