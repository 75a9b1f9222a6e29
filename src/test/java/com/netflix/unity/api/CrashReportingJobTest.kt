package com.netflix.unity.api

import example.UnityHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 12: the crash reporter that the start sets up, as the game's own crash reporter reads it. */
@RunWith(RobolectricTestRunner::class)
class CrashReportingJobTest {
    @Test
    fun theReporterIsEnabledAtStartAndAForcedCrashThrowsOnTheMainThread() {
        UnityHost.withReadyPlatform { activity, sdk ->
            sdk.registerCrashReporterConfigChangeListener { }
            assertTrue(sdk.getCrashReporterConfig().enabled)
            assertEquals(activity.packageName, sdk.getNfgSymbolicationId())
            assertTrue(sdk.getNfgSdkVersion().isNotEmpty())

            val crash = assertThrows(IllegalStateException::class.java) {
                UnityHost.onGameThread { sdk.forceNativeSdkCrash() }
                UnityHost.drainUntil(5) { false }
            }
            assertEquals("Crash forced by the game", crash.message)
        }
    }
}
