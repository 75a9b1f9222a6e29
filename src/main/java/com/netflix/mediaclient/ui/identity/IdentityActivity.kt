/*
 * Hosts the screen for creating or editing a public handle. startIdentityCreationActivity packs
 * the mode flag, origin name and session key into an Intent and launches it for a result under
 * REQUEST_CODE. The activity reads those extras back to report its screen and origin. onCreate
 * places one IdentityFragment under a fixed tag, which onNetworkChange later uses to find it.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.service.user.SsoTokenStore
import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

class IdentityActivity : SdkBaseActivity() {
    /**
     * A missing intent or extra defaults to false, so the screen then reports editPublicHandle.
     */
    override fun getUiScreen(): AppView =
            if (intent != null && intent.getBooleanExtra(IS_CREATION_EXTRA_KEY, false)) {
                AppView.createPublicHandle
            } else {
                AppView.editPublicHandle
            }

    /**
     * Reverses the enum name stored by startIdentityCreationActivity through valueOf, which throws
     * IllegalArgumentException for a string that names no AppView. With no extra present, the
     * result is null.
     */
    override val origination: AppView?
        get() = intent?.getStringExtra(ORIGINATION_EXTRA_KEY)?.let { AppView.valueOf(it) }
    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.IdentityActivity
    override fun getNetflixActivityResult(): NetflixActivityResult =
        NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.identity_activity)

        // On recreation the FragmentManager restores the existing fragment itself, so adding it
        // again here would stack a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, IdentityFragment.newInstance(), IDENTITY_FRAGMENT_TAG)
                .commit()
        }
    }

    /**
     * The as? cast turns a missing fragment into a silent no-op.
     */
    override fun onNetworkChange() {
        super.onNetworkChange()
        (supportFragmentManager.findFragmentByTag(IDENTITY_FRAGMENT_TAG) as? IdentityFragment)
            ?.onNetworkChange()
    }

    companion object {
        const val REQUEST_CODE = 1001
        private val ORIGINATION_EXTRA_KEY = SsoTokenStore.decrypt("")
        private val IS_CREATION_EXTRA_KEY = SsoTokenStore.decrypt("")

        private val IDENTITY_FRAGMENT_TAG = SsoTokenStore.decrypt("")

        fun startIdentityCreationActivity(
            activity: Activity,
            isCreation: Boolean,
            identityOrigin: AppView,
            netflixActivitySessionKey: String
        ) {
            val intent = Intent(activity, IdentityActivity::class.java)
            intent.putExtra(IS_CREATION_EXTRA_KEY, isCreation)
            intent.putExtra(ORIGINATION_EXTRA_KEY, identityOrigin.name)
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                netflixActivitySessionKey
            )
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
