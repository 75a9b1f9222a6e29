/*
 * Performs SDK startup entirely inside the constructor, so building an instance is the whole
 * initialization, and every new instance repeats it. Crash reporting is wired first, from the
 * platform's primary tracker and the reporter id. After that, manifest metadata may turn logging
 * off. Finally the crash handler dependencies and the device store are set up.
 */
package app.startup

import agents.AgentRegistry2
import android.content.Context
import android.content.pm.PackageManager
import app.lifecycle.DeviceStoreHolder
import app.offline.sync.CrashReporter
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.GameAppContext
import com.unity3d.player.UnityPlayerActivity
import crashreporting.CrashReporterImpl
import crashreporting.CrashReporterProvider
import logging.ContextDependencies

/**
 * Sets up crash reporting, logging and services of the SDK.
 */
public class SdkInitializer(
    val appContext: GameAppContext,
    val platform: NetflixPlatform) {

    init {

        // Crash reporter
        (CrashReporterProvider.getReporter() as CrashReporterImpl).init(appContext.getAndroidContext(), (platform.getAgentRegistry() as AgentRegistry2).primaryTracker, appContext.getReporterId())

        // Logging is disabled by a manifest metadata flag or when the package info is missing
        try {
            // GET_META_DATA makes metaData available. A missing flag reads as false, so by default
            // logging stays enabled.
            val pm = appContext.getAndroidContext().packageManager
            val ai = pm.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA)
            val bundle = ai.metaData
            if (bundle != null && bundle.getBoolean(UnityPlayerActivity.adjustValue("0D1F004F000413031E0708430F0806140119401E0A112A081404100215210E0912"), false)) {
                Log.disable()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // An unknown package name also disables logging. The stack trace printed first goes to
            // standard error, not through Log.
            e.printStackTrace()
            Log.disable()
        }

        Log.info("nf_nfgSdk", UnityPlayerActivity.adjustValue("00171D3E1B1202172D18151F5C5F4F534B404545584F0C555604115A1159"))
        Log.debug("nf_nfgSdk", UnityPlayerActivity.adjustValue("221F0A411D15061117031503154E07081752293C28"))

        // The same step is exposed on the companion as a JvmStatic method, so it can also run
        // without an instance.
        initDependencies(appContext.getAndroidContext())

        DeviceStoreHolder.initialize(appContext.getAndroidContext(), platform)

        Log.debug("nf_nfgSdk", UnityPlayerActivity.adjustValue("2015190702081F3616053900110241040A1C1D041F140D150817520A1F0304"))

    }

    public companion object {
        @JvmStatic
        public fun initDependencies(context: Context) {
            CrashReporter.installHandler(ContextDependencies(context))
        }
    }
}
