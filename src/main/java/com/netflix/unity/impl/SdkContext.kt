package com.netflix.unity.impl

import com.google.gson.Gson

/**
 * What the plugin's event senders need of it: the Gson that turns events into JSON for the game.
 */
internal interface SdkContext {
    fun getGson(): Gson
}
