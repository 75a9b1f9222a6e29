package com.netflix.nfgsdk

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.netflix.mediaclient.ui.auth.login.RecaptchaDisclaimer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    @Test
    fun everyScreenLayoutInflates() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Sdk)
        val screens = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }
        val failed = screens.mapNotNull { name ->
            runCatching { LayoutInflater.from(context).inflate(R.layout::class.java.getField(name).getInt(null), FrameLayout(context), true) }
                .exceptionOrNull()?.let { "$name: ${it.cause ?: it}" }
        }
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }

    @Test
    fun theRecaptchaDisclaimerHoldsOneButtonAndOneText() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Sdk)
        assertEquals(2, RecaptchaDisclaimer(context).childCount)
    }
}
