package com.netflix.games.performance.crashreporting

/**
 * The game's view of the SDK's crash reporting.
 */
interface CrashReportingApi

/**
 * What the Unity plugin asks of crash reporting.
 */
interface CrashReportingExtendedApi : CrashReportingApi {
    /** The id under which the crashes of this app are reported and symbolicated. */
    fun getSymbolicationId(): String

    fun getCrashReporterConfig(): CrashReporterConfig

    fun registerConfigChangeListener(listener: ConfigChangeListener)

    /** Crashes the app on purpose, to try the crash reporting. */
    fun forceCrash()
}

/**
 * What the game's own crash reporter needs to know: whether to report, and for which player.
 */
data class CrashReporterConfig(val enabled: Boolean, val playerId: String?)

/**
 * Told each time the crash reporter config changes.
 */
fun interface ConfigChangeListener {
    fun onConfigChanged(config: CrashReporterConfig)
}
