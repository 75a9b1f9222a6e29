package com.netflix.unity.api

import example.UnityHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 1 in a game whose manifest has no <meta-data>: the SDK still starts. (One start per class, as each runs in its own JVM.) */
@RunWith(RobolectricTestRunner::class)
class StartWithoutMetaDataTest {
    @Test
    fun initStartsInAGameWhoseManifestHasNoMetaData() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData = null
        UnityHost.withReadyPlatform { _, _ -> }
    }
}
