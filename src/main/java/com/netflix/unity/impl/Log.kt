package com.netflix.unity.impl

/**
 * The plugin's log. Once locked (the app's manifest turns the logs off) it writes nothing.
 */
internal object Log {
    @Volatile
    private var locked = false

    fun lockLogs() {
        locked = true
    }

    fun v(tag: String, message: String) {
        if (!locked) android.util.Log.v(tag, message)
    }

    fun d(tag: String, format: String, vararg args: Any?) {
        if (!locked) android.util.Log.d(tag, if (args.isEmpty()) format else String.format(format, *args))
    }

    fun i(tag: String, message: String) {
        if (!locked) android.util.Log.i(tag, message)
    }

    fun e(tag: String, message: String?) {
        if (!locked) android.util.Log.e(tag, message.toString())
    }
}
