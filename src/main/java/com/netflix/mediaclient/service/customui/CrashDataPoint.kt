package com.netflix.mediaclient.service.customui

import android.content.Context
import java.io.File

/** The feature flags that the app keeps in a file of its own: one enabled experiment's name a line. */
class CrashDataPoint private constructor(private val enabled: Set<String>) {

    fun isExperimentEnabled(name: String): Boolean = name in enabled

    companion object {
        @JvmStatic
        fun readFlags(context: Context, fileName: String): CrashDataPoint {
            val file = File(context.filesDir, fileName)
            return CrashDataPoint(if (file.isFile) file.readLines().map { it.trim() }.toSet() else emptySet())
        }
    }
}
