package app.result

import agents.PlatformContextHolder
import android.content.Context

/** The game's application context, as the SDK's platform context holds it. */
object AppHolder {
    val application: Context get() = PlatformContextHolder.getContext().getAndroidContext()
}
