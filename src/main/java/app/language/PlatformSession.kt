package app.language

import app.controller.GameSessionPlugin
import app.logging.LogSink
import app.session2.AppComponent
import app.telemetry.CacheConfig
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent

/**
 * What the profiles client reads the current profile from: the platform, the user agent and the
 * game session.
 */
class PlatformSession(
    val platform: NetflixPlatform,
    val userAgent: UserAgent,
    val gameSession: GameSessionPlugin,
    val configAgent: AppComponent,
    val clLogger: CacheConfig,
    private val logger: LogSink,
    private val tag: String,
) {
    fun logDebug(message: String) = logger.logDebug(tag, message)
}
