/*
 * Supplies a decoded tag string to BaseCompanion's constructor. The companion fills that string
 * from its init block when the class loads, before any instance exists.
 */
package app.download

import com.unity3d.player.UnityPlayerActivity
import logging.BaseCompanion

class LogTagHolder : BaseCompanion(LogTagHolder.logTag) {
    companion object {
        private lateinit var logTag: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(runTwice: Boolean) {
            if (runTwice) initStrings(false)
            logTag = JsonWrapper.decodeString(UnityPlayerActivity.adjustValue(""))
        }
    }
}
