package com.netflix.mediaclient.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.Presentation
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * Base of the SDK's screens. Each screen names itself, the view that it logs and the result that it
 * hands back: a screen started with a session key ([addNetflixActivitySessionKey]) hands its result
 * to [NetflixActivityResultHolder] when it finishes, which ends the flow that opened it.
 */
abstract class NetflixActivity : AppCompatActivity() {
    private var renderNavigationLevelSessionId: Long? = null

    abstract fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName

    abstract fun getNetflixActivityResult(): NetflixActivityResult?

    abstract fun getUiScreen(): AppView

    /** The view that opened this screen, where it is known. */
    open val origination: AppView?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetflixActivityStateManager.onCreate(this)
        renderNavigationLevelSessionId = Logger.INSTANCE.startSession(Presentation(getUiScreen(), null))
    }

    override fun onDestroy() {
        endRenderNavigationLevelSession(RenderCompletionReason.Canceled)
        NetflixActivityStateManager.onDestroy(this)
        val sessionKey = intent.getStringExtra(NETFLIX_ACTIVITY_SESSION_KEY)
        if (isFinishing && sessionKey != null) {
            getNetflixActivityResult()?.let { NetflixActivityResultHolder.notifyResult(sessionKey, it) }
        }
        super.onDestroy()
    }

    /** Ends the session of this screen's presentation, opened in onCreate, once: its content is shown, failed or left. */
    fun endRenderNavigationLevelSession(reason: RenderCompletionReason) {
        val sessionId = renderNavigationLevelSessionId ?: return
        renderNavigationLevelSessionId = null
        Log.debug(TAG, "${getNetflixActivityName()} render $reason")
        Logger.INSTANCE.endSession(sessionId)
    }

    /** Finishes every SDK screen that is open, this one included. */
    fun sendFinishNetflixActivitiesBroadcast() {
        NetflixActivityStateManager.finishAll()
    }

    /** Shows a dialog with one button, labelled OK unless [ctaText] is given. */
    fun displayServiceAgentDialog(
        title: String? = null,
        message: String,
        ctaText: String? = null,
        clickListener: Runnable? = null,
        cancelable: Boolean,
    ) = displayServiceAgentDialog(title, message, ctaText ?: getString(R.string.label_ok), clickListener, null, null, cancelable)

    fun displayServiceAgentDialog(title: String?, message: String, clickListener: Runnable?, cancelable: Boolean) =
        displayServiceAgentDialog(title, message, getString(R.string.label_ok), clickListener, null, null, cancelable)

    /** Shows a dialog with the left (positive) button and, when [rightCtaText] is given, the right one. */
    fun displayServiceAgentDialog(
        title: String?,
        message: String,
        leftCtaText: String,
        leftListener: Runnable?,
        rightCtaText: String?,
        rightListener: Runnable?,
        cancelable: Boolean,
    ) {
        if (isFinishing) return
        val builder = AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(leftCtaText) { _, _ -> leftListener?.run() }
        if (rightCtaText != null) builder.setNegativeButton(rightCtaText) { _, _ -> rightListener?.run() }
        builder.show()
    }

    companion object {
        private const val TAG = "NetflixActivity"
        private const val NETFLIX_ACTIVITY_SESSION_KEY = "netflixActivitySessionKey"

        @JvmStatic
        fun addNetflixActivitySessionKey(intent: Intent, netflixActivitySessionKey: String) {
            intent.putExtra(NETFLIX_ACTIVITY_SESSION_KEY, netflixActivitySessionKey)
        }
    }
}
