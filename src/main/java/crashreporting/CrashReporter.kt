package crashreporting

import android.content.Context
import com.netflix.games.performance.crashreporting.ConfigChangeListener
import com.netflix.games.performance.crashreporting.CrashReporterConfig
import com.netflix.mediaclient.Log
import java.util.concurrent.CopyOnWriteArrayList
import platform.activity.ActivityTracker

/**
 * Takes the breadcrumbs that the agents leave.
 */
interface BreadcrumbTarget {
    fun leaveBreadcrumb(breadcrumb: String)
}

/**
 * The crash reporter's calls, which do nothing here; CrashReporterImpl carries them out.
 */
open class NoOpCrashReporter : BreadcrumbTarget {
    override fun leaveBreadcrumb(breadcrumb: String) {}

    open fun updatePlayerId(playerId: String?) {}

    open fun logHandledException(exception: Throwable) {}
}

/**
 * The SDK's crash reporter. The crash reporting service itself is not part of the SDK: crashes
 * are recorded by app.offline.sync.CrashReporter's handler and reported through client logging,
 * and breadcrumbs go to the log. This keeps the config that the game's own crash reporter reads,
 * and tells the game when that config changes.
 */
class CrashReporterImpl : NoOpCrashReporter() {
    private val listeners = CopyOnWriteArrayList<ConfigChangeListener>()
    var reporterId: String? = null
        private set

    @Volatile
    var config = CrashReporterConfig(enabled = false, playerId = null)
        private set

    fun init(context: Context, tracker: ActivityTracker, reporterId: String?) {
        this.reporterId = reporterId
        changeConfig(config.copy(enabled = true))
    }

    override fun leaveBreadcrumb(breadcrumb: String) {
        Log.debug(TAG, breadcrumb)
    }

    override fun logHandledException(exception: Throwable) {
        Log.errorWithThrowable(TAG, "handled exception", exception)
    }

    override fun updatePlayerId(playerId: String?) {
        if (playerId != config.playerId) changeConfig(config.copy(playerId = playerId))
    }

    fun addConfigChangeListener(listener: ConfigChangeListener) {
        listeners.add(listener)
    }

    private fun changeConfig(newConfig: CrashReporterConfig) {
        config = newConfig
        listeners.forEach { it.onConfigChanged(newConfig) }
    }

    companion object {
        private const val TAG = "nf_crashReporter"
    }
}

/**
 * Holds the one crash reporter of the process.
 */
object CrashReporterProvider {
    private val reporter = CrashReporterImpl()

    @JvmStatic
    fun getReporter(): NoOpCrashReporter = reporter
}

/**
 * Builds a log line from a message in progress: appends the value and the closing character.
 */
object StringResolver {
    fun resolve(message: StringBuilder, value: Any?, end: Char): String = message.append(value).append(end).toString()
}
