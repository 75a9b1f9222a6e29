package com.netflix.games.performance.crashreporting

/**
 * How the game's own crash reporter is to run.
 */
data class CrashReporterConfig(val enabled: Boolean)
