/*
 * Hosts the achievements list in one fragment and offers a static launcher for it. The launcher
 * packs optional recent achievement ids and a session key into the intent. onCreate reads the ids
 * back for the fragment, which is added under a fixed tag so network changes can reach it later.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

class AchievementsActivity : SdkBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.achievements_activity)
        // Only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment, and replacing it again would discard its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, AchievementsFragment.newInstance(getRecentAchievementIds(intent)), AchievementsEpoxyController.decodeString(""))
                    .commit()
        }
    }

    /**
     * Looks up the fragment by the same tag used in onCreate; the as? cast means nothing happens
     * if it is absent or of another type.
     */
    override fun onNetworkChange() {
        super.onNetworkChange()
        (supportFragmentManager.findFragmentByTag(AchievementsEpoxyController.decodeString("")) as? AchievementsFragment)?.onNetworkChange()
    }

    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.AchievementsActivity

    override fun getNetflixActivityResult() = NetflixActivityResult.EndUiFlow

    override fun getUiScreen() = AppView.achievementsList

    companion object {
        internal val sessionKeyParamName = AchievementsEpoxyController.decodeString("")
        internal val contextParamName = AchievementsEpoxyController.decodeString("")
        private val recentIdsExtraKey = AchievementsEpoxyController.decodeString("")

        fun startAchievementsActivity(context: Context, recentAchievementIds: List<String>? = null, newTask: Boolean = false, netflixActivitySessionKey: String) {
            val intent = Intent(context, AchievementsActivity::class.java)
            if (newTask) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // A null list adds no extra, so getRecentAchievementIds later hands null to the
            // fragment.
            recentAchievementIds?.let {intent.putStringArrayListExtra(recentIdsExtraKey, ArrayList(it))}
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            context.startActivity(intent)
        }

        private fun getRecentAchievementIds(intent: Intent) = intent.getStringArrayListExtra(recentIdsExtraKey)
    }
}
