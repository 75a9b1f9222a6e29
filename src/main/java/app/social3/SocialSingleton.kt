/*
 * Creates one GameWebBridge on first request and stores it in GameWebBridge.instance, so later
 * getInstance calls return that stored object.
 */
package app.social3

import logging.BaseCompanion
import com.unity3d.player.UnityPlayerActivity
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Holds the lazily created [GameWebBridge] singleton.
 */
class SocialSingleton private constructor() :
    BaseCompanion(UnityPlayerActivity.adjustValue("001632270F0A02361D0D190C0D390405331B0B07")) {

    constructor(marker: DefaultConstructorMarker?) : this()

    /**
     * Retrieves the singleton instance of [GameWebBridge], creating it on first use.
     */
    fun getInstance(): GameWebBridge {
        var instance: GameWebBridge?
        synchronized(this) {
            // Both reads happen while this object's lock is held, and the nested synchronized on
            // the same monitor is reentrant.
            instance = GameWebBridge.instance
            if (instance == null) {
                synchronized(this) {
                    instance = GameWebBridge.instance
                    if (instance == null) {
                        instance = GameWebBridge()
                        GameWebBridge.instance = instance
                    }
                }
            }
        }
        // The null branch assigns a new GameWebBridge, so instance is non-null here.
        return instance!!
    }
}
