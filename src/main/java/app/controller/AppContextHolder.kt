package app.controller

import android.content.Context

/** The app's context, as the game session's event log reads it. */
class AppContextHolder(@JvmField val context: Context)
