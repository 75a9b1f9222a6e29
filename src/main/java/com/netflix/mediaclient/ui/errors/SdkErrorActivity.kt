/*
 * An activity that shows the SDK error screen. `onCreate` builds a status from the intent extras
 * together with the error code stored in preferences. A negative status puts `SdkErrorFragment`
 * into the container and stores the new code. Any other status is logged and the activity
 * finishes. The fragment's callbacks forward to `SdkBaseActivity` actions, and the companion
 * starts this activity, reads and writes the stored code and decodes strings the same way `Lazy`
 * does, with a different step constant.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.BundleStatusParser
import com.netflix.mediaclient.util.LocalePreferences
import com.netflix.nfgsdk.R

@Suppress("TooManyFunctions")
class SdkErrorActivity : SdkBaseActivity(), SdkErrorFragment.Listener {

    private val activityName = NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName = activityName

    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

    override fun getUiScreen(): AppView = AppView.errorDialog

    /**
     * The fragment callbacks only delegate to the retry, Play Store, find-more-games, kill-app and
     * finish actions of this activity and its base class.
     */
    override fun onGoPlayStoreAndRetry() {
        goPlayStoreAndCheckAuth(decryptString(""))
    }

    override fun onRetry() {
        doCheckAuth()
    }

    override fun onFindMoreNetflixGames(reason: String) {
        openFindMoreNetflixGames(reason)
    }

    override fun onKillApp(reason: String) {
        killApp(reason)
    }

    override fun onFinish() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        // This is read before the new code is written below, so the parser sees the previous error
        // code, or -2 if none is stored.
        val lastErrorCodeValue = getLastErrorCodeValue(this)
        // Missing extras become an empty `Bundle`, so the parser always gets a bundle.
        val statusParser = BundleStatusParser.fromBundle(intent.extras ?: Bundle(), lastErrorCodeValue)

        // Only negative values count as errors. For example, -5 shows the fragment, while 0 logs
        // and finishes at once.
        if (statusParser.statusCode.value < 0) {
            setContentView(R.layout.sdk_error_activity)

            // `replace` swaps out any fragment already in the container, such as one restored by
            // `super.onCreate` after recreation.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, SdkErrorFragment.newInstance(statusParser), decryptString(""))
                    .commit()

            val statusCode = statusParser.statusCode
            // Stored after the fragment is queued, so the next launch's `getLastErrorCodeValue`
            // returns this code.
            putLastErrorCodeValue(this, statusCode)
        } else {
            Log.error(decryptString(""), decryptString(""))
            finish()
        }
    }

    override fun onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so the error screen
        // stays in place.
        moveTaskToBack(true)
    }

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        const val TAG = ""

        // Decodes a string by XOR-ing each char with a generated key table
        @JvmStatic
        fun decryptString(value: String): String {
            if (keyTable == null) {
                // Built once, as in `Lazy`, but with a step of 69. Entries still lie in 0..62, and
                // input longer than 32767 chars would index past the table.
                keyTable = CharArray(32767).apply {
                    var index = 3
                    for (i in 0..32766) {
                        index += (index xor i) + 69
                        index %= 63
                        this[i] = (index).toChar()
                    }
                }
            }

            val result = CharArray(value.length)
            val array = value.toCharArray()
            for (i in value.indices) {
                result[i] = (array[i].toInt() xor keyTable!![i].toInt()).toChar()
            }
            return String(result)
        }

        private lateinit var contextParamName: String
        private lateinit var statusCodeParamName: String
        private lateinit var lastErrorCodePrefKey: String
        private lateinit var sessionKeyParamName: String

        @JvmStatic
        fun initStrings(apply: Boolean) {
            if (apply) {
                initStrings(false)
            }
            contextParamName = decryptString("")
            statusCodeParamName = decryptString("")
            lastErrorCodePrefKey = decryptString("")
            sessionKeyParamName = decryptString("")
        }

        init {
            initStrings(false)
        }

        /**
         * Returns -2 when no code has been stored under the key.
         */
        fun getLastErrorCodeValue(context: Context): Int = LocalePreferences.getInt(context, lastErrorCodePrefKey, -2)

        fun putLastErrorCodeValue(context: Context, statusCode: StatusCode): Boolean {
            // Returns the result of `LocalePreferences.putInt`.
            return LocalePreferences.putInt(context, lastErrorCodePrefKey, statusCode.value)
        }

        fun startSdkErrorActivity(context: Context, extras: Bundle?, netflixActivitySessionKey: String) {
            Intent(context, SdkErrorActivity::class.java)
            .apply {
                // `FLAG_ACTIVITY_NEW_TASK` lets the start succeed from a context that is not an
                // activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                NetflixActivity.addNetflixActivitySessionKey(this, netflixActivitySessionKey)
                // The session key is added first, and null extras are skipped.
                extras?.also { putExtras(it) }
            }
            .run { context.startActivity(this) }
        }
    }
}
