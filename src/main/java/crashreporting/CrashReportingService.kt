package crashreporting

import android.content.Context
import app.telemetry.CacheConfig
import com.netflix.games.performance.crashreporting.ConfigChangeListener
import com.netflix.games.performance.crashreporting.CrashReporterConfig
import com.netflix.games.performance.crashreporting.CrashReportingExtendedApi
import com.netflix.mediaclient.util.MainHandler

/**
 * Crash reporting as the game sees it, over the process's crash reporter.
 */
class CrashReportingService(
    val context: Context,
    reporter: NoOpCrashReporter,
    val clLogger: CacheConfig,
) {
    private val reporter = reporter as CrashReporterImpl

    fun getSymbolicationId(): String = reporter.reporterId ?: context.packageName

    fun getCrashReporterConfig(): CrashReporterConfig = reporter.config

    fun registerConfigChangeListener(listener: ConfigChangeListener) = reporter.addConfigChangeListener(listener)

    /** Throws on the main thread, where nothing catches it, so the app crashes as it would in the wild. */
    fun forceCrash() {
        reporter.leaveBreadcrumb("forceCrash")
        MainHandler.handler.post { throw IllegalStateException("Crash forced by the game") }
    }
}

/**
 * The crash reporting API that the core hands the game.
 */
class CrashReporterAdapter(private val service: CrashReportingService) : CrashReportingExtendedApi {
    override fun getSymbolicationId() = service.getSymbolicationId()

    override fun getCrashReporterConfig() = service.getCrashReporterConfig()

    override fun registerConfigChangeListener(listener: ConfigChangeListener) = service.registerConfigChangeListener(listener)

    override fun forceCrash() = service.forceCrash()
}
