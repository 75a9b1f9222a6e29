package app.controller

import android.content.Context

/** The app's context, as the game session's store reads it. */
class AppContextProvider(@JvmField val context: Context)
