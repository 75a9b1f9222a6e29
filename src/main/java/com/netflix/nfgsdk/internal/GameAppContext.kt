package com.netflix.nfgsdk.internal

import agents.PlatformContextHolder
import android.content.Context
import com.netflix.games.player.access.EventHandler
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.impl.SdkUICL
import com.netflix.mediaclient.ui.impl.SdkUiImpl
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The game app's context as the SDK sees it: one per process, made from the app's context.
 */
class GameAppContext private constructor(private val androidContext: Context) : PlatformClientContext {

    /** Holds the handlers that player access events go to. */
    class EventDispatcher {
        @JvmField val eventHandlers: MutableList<EventHandler> = CopyOnWriteArrayList()
    }

    val applicationContext: Context get() = androidContext

    val sdkUiApi: SdkUiApi by lazy { SdkUiImpl(this, SdkUICL()) }

    val eventDispatcher = EventDispatcher()

    override fun getContext(): Context = androidContext

    override fun getAndroidContext(): Context = androidContext

    override fun appContext(): Context = androidContext

    override fun getPackageName(): String = androidContext.packageName

    override fun getReporterId(): String = androidContext.packageName

    override fun getFlowHandler(): SdkUiApi = sdkUiApi

    override fun uiFlowHandler(): SdkUiApi = sdkUiApi

    override fun ensureInitialized() {
        if (PlatformContextHolder.context == null) PlatformContextHolder.setContext(this)
    }

    companion object {
        @Volatile
        private var instance: GameAppContext? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): GameAppContext =
            instance ?: GameAppContext(context.applicationContext ?: context).also { instance = it }

        @JvmStatic
        fun from(context: Context): GameAppContext = getInstance(context)
    }
}
