package com.netflix.unity.api

import com.netflix.games.Callback
import com.netflix.mediaclient.service.user.LocaleManager
import com.netflix.mediaclient.util.LocalePreferences
import example.UnityHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 8, language: without a signed-in player setting and resetting the language are refused (-3). */
@RunWith(RobolectricTestRunner::class)
class LanguageJobTest {
    @Test
    fun withoutASignedInPlayerEachCallIsRefused() {
        UnityHost.withReadyPlatform { _, sdk ->
            val calls = listOf<NfUnitySdk.(Callback<String>) -> Unit>(
                { setPreferredLanguage("fr-CA", it) }, { resetPreferredLanguage(it) })
            assertEquals(calls.map { -3 }, UnityHost.errorCodes(sdk, calls))
        }
    }

    @Test
    fun theSavedLanguageOutlastsARestartWithExcludedLanguagesSaved() {
        val context = RuntimeEnvironment.getApplication()
        LocaleManager(context).applyLocale("fr")
        LocalePreferences.setExcludedLocales(context, setOf("de"))
        LocaleManager.currentLocale = null
        LocaleManager.storedLocale = null
        assertEquals("fr", LocaleManager(context).getAppLocale().language)
    }
}
