package environment

import android.content.Context

/**
 * The environment that the SDK runs against. The SDK talks to the one backend that its settings
 * name (config.ServiceConfiguration), which it treats as production.
 */
object ServerEnvironmentResolver {
    fun resolve(context: Context): ServerEnvironment = ServerEnvironment.PROD
}
