/*
 * Provides the common base for launch flows. It holds the platform, user agent, capability adapter
 * and session agent for subclasses, and requires each subclass to produce an AccessDecision from a
 * suspending run. The context and gameAppContext arguments are plain constructor parameters and
 * are not kept as properties.
 */
package app.startup

import android.content.Context
import app.access.AccessDecision
import app.controller.GameSessionAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.CapabilityAdapter
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext

/**
 * Base for the launch flows created by [AppLauncherFactory].
 */
public abstract class AppLauncher(
    context: Context,
    gameAppContext: GameAppContext,
    @JvmField public val platform: NetflixPlatform,
    @JvmField public val userAgent: UserAgent,
    @JvmField public val capabilityAdapter: CapabilityAdapter,
    @JvmField public val settings: GameSessionAgent
) {

    public abstract suspend fun run(): AccessDecision
}
