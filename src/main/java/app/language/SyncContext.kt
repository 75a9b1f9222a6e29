package app.language

import app.controller.GameSessionPlugin
import app.jallenor.Clock
import app.session2.AppComponent
import app.telemetry.CacheConfig

/**
 * The game credentials of the current profile when it was read, with what the game's legacy calls need.
 */
class SyncContext(
    val playerId: String?,
    val accessToken: String?,
    val clLogger: CacheConfig,
    val gameSession: GameSessionPlugin,
    val configAgent: AppComponent,
    val clock: Clock,
)
