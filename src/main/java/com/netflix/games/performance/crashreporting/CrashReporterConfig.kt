package com.netflix.games.performance.crashreporting

/**
 * How the game's own crash reporter is to run: whether to report, and for which player.
 */
data class CrashReporterConfig(val enabled: Boolean, val playerId: String?)
