package com.netflix.unity.api

import com.netflix.games.Callback
import com.netflix.games.social.InGameSocialActivity
import example.UnityHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 7, social: without a signed-in player friends and presence are refused (-3); the action sheet opens the social screen for the player. */
@RunWith(RobolectricTestRunner::class)
class SocialJobTest {
    @Test
    fun withoutASignedInPlayerQueriesAreRefusedAndTheActionSheetOpens() {
        UnityHost.withReadyPlatform { _, sdk ->
            val calls = listOf<NfUnitySdk.(Callback<Nothing>) -> Unit>(
                { getFriends(it) }, { getPresenceInfo(arrayOf("bob"), it) })
            assertEquals(calls.map { -3 }, UnityHost.errorCodes(sdk, calls))

            UnityHost.onGameThread { sdk.presentSocialActionSheet("bob") }
            val started = UnityHost.nextStarted()
            assertEquals(InGameSocialActivity::class.java.name, started.component!!.className)
            assertTrue("bob" in started.extras!!.keySet().map { started.extras!!.getString(it) })
        }
    }
}
