package com.netflix.unity.api

import com.netflix.games.Callback
import example.UnityHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 2, profiles: no current profile without a signed-in player, and a blank player id is refused before any request. */
@RunWith(RobolectricTestRunner::class)
class ProfilesJobTest {
    @Test
    fun withoutASignedInPlayerThereIsNoCurrentProfile() {
        UnityHost.withReadyPlatform { _, sdk ->
            assertEquals(-3, sdk.getCurrentProfile().error!!.code)
            assertThrows(IllegalArgumentException::class.java) {
                UnityHost.onGameThread { sdk.getProfiles(arrayOf("p1", " "), Callback { throw AssertionError("answered") }) }
            }
        }
    }
}
