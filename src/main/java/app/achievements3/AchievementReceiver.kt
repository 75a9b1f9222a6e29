/*
 * Routes incoming broadcasts by action: one action reads a string extra and asks the service to
 * unlock that achievement, logging the returned code and message, and another asks the service to
 * show the achievements panel. Broadcasts with any other action are ignored. Each handled
 * broadcast launches its work in a new coroutine on Dispatchers.Default, so onReceive returns
 * without waiting for the service call.
 */
package app.achievements3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AchievementReceiver(private val service: AchievementServiceImpl) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            UnityPlayerActivity.adjustValue("0D1F004F000413031E07080A000304144B3A2B31292D2B32343A27203C222225") -> {
                // The extra is asserted non-null, so a broadcast with this action but without the
                // extra throws inside onReceive before any coroutine starts.
                val achievement = intent.getStringExtra(UnityPlayerActivity.adjustValue("00110004"))!!

                // A new scope is built for every broadcast and is never kept or cancelled, so the
                // launched work is not tied to the receiver's lifetime.
                val coroutineScope = CoroutineScope(Dispatchers.Default)
                coroutineScope.launch {
                    val logprefix = UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A320217040713082803110B")

                    Log.debug(logprefix, UnityPlayerActivity.adjustValue("0A150F14095B471100171903064E15084507001C02020541") + achievement)
                    val response = service.unlockAchievement(achievement)
                    Log.debug(
                        logprefix,
                        UnityPlayerActivity.adjustValue("0A150F14095B47101C021F0E0A4E1302160702044D") + response.code +
                            UnityPlayerActivity.adjustValue("4250") + response.message
                    )
                }
            }

            UnityPlayerActivity.adjustValue("0D1F004F000413031E07080A000304144B3A2B31292D2B32343A21263F3A3E3E2029203E") -> {
                val coroutineScope = CoroutineScope(Dispatchers.Default)
                coroutineScope.launch {
                    Log.debug("nf_achievementServiceImpl", "debug: tying to show Achievement Panel")
                    service.showAchievementsPanel()
                }
            }
        }
    }
}
