/*
 * Holds the list of handles served to the player, restored once from preferences at construction.
 * The init block parses the JSON stored under AUTOHANDLES_LIST_SERVED with Gson, using
 * HandleListTypeToken. AutoHandleManager mutates servedHandles and writes the list back itself;
 * this class never saves.
 */
package autohandle

import android.content.Context
import app.controller.GameSessionAgent
import app.controller.GameSessionPlugin
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.LocalePreferences
import platform.activity.StatusConstants

class AutoHandlesServedStorage(val storageContext: Context, gameSession: GameSessionPlugin) {
    companion object StorageCompanion {
        const val AUTOHANDLES_LIST_SERVED = "autoHandlesServed"
    }

    /**
     * Used only for the session id of the restore-error event.
     */
    val gameSession: GameSessionPlugin = gameSession

    // AutoHandles served so far, persisted in preferences.
    var servedHandles: ArrayList<String> = ArrayList<String>()

    init {
        LocalePreferences.get(
            storageContext,
            AUTOHANDLES_LIST_SERVED,
            null
        )?.let {
            try {
                // On a parse failure the list stays empty, the throwable is logged, and an error
                // event carrying the stack trace is sent.
                servedHandles = JsonUtils.gson.fromJson(it, HandleListTypeToken().type)
            } catch (e: Exception) {
                Log.errorWithThrowable(
                    AutoHandleManager.AUTOHANDLE_STORAGE_LOGTAG,
                    "error restoring stored handles",
                    e
                )
                Logger.INSTANCE.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.identity,
                        ErrorDetails(
                            "error restoring stored handles",
                            StatusConstants.DEFAULT.toString(),
                            false,
                            e.stackTraceToString(),
                            null
                        ),
                        this.gameSession.getCurrentSessionId()
                    )
                )
            }
        }
    }
}
