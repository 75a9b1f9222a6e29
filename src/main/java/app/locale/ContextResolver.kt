package app.locale

import android.content.Context

/**
 * The context whose configuration tells the device's locale: the application's, not a screen's.
 */
object ContextResolver {
    fun resolve(context: Context): Context = context.applicationContext ?: context
}
