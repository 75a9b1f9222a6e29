package com.netflix.mediaclient.service.user

import android.content.Context

/**
 * Hands out the locale manager, which keeps the player's app locale.
 */
object UserLocaleRepositoryProvider {
    @JvmStatic
    fun get(context: Context): LocaleManager = LocaleManager(context.applicationContext)
}
