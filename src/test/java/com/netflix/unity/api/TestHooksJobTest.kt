package com.netflix.unity.api

import android.content.ContentValues
import android.net.Uri
import backend.BackendStandIn
import example.StartExample
import example.UnityHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TestHooksJobTest {
    @Test
    fun theHarnesssParametersAndHttpLogAreReadFromItsProvider() {
        val backend = BackendStandIn.start()
        System.setProperty("testParams", "{\"seed\":7}")
        try {
            val authority = RuntimeEnvironment.getApplication().packageName + ".provider"
            val host = Robolectric.setupContentProvider(StartExample.HostProvider::class.java, authority)
            val sdk = UnityHost.start().second
            assertEquals("", sdk.getHttpLog())
            host.insert(Uri.parse("content://$authority/networkDataJson"), ContentValues().apply { put("dataSeries", "[{\"status\":200}]") })

            assertEquals("{\"seed\":7}", sdk.getTestParams())
            assertEquals("[{\"status\":200}]", sdk.getHttpLog())
        } finally {
            System.clearProperty("testParams")
            backend.stop()
        }
    }
}
