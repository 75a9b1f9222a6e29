package com.netflix.games.performance.crashreporting

interface CrashReportingExtendedApi : CrashReportingApi {
    fun getSymbolicationId(): String

    fun getCrashReporterConfig(): CrashReporterConfig

    fun registerConfigChangeListener(listener: ConfigChangeListener)

    fun forceCrash()
}
