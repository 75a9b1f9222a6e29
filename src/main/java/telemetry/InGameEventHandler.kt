package telemetry

import app.controller.GameSessionPlugin
import app.logging.LogSink
import app.telemetry.CacheConfig
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GameplayEvent
import com.netflix.nfgsdk.internal.GameAppContext
import org.json.JSONException
import org.json.JSONObject

/**
 * Logs the events that the game defines and sends them at once. An event whose data is not a
 * JSON object is dropped.
 */
class InGameEventHandler(
    private val logger: LogSink,
    private val clLogger: CacheConfig,
    private val gameSession: GameSessionPlugin,
    gameAppContext: GameAppContext,
) {
    fun sendCLEvent(clTypeName: String, eventDataJson: String) {
        val data = try {
            JSONObject(eventDataJson)
        } catch (e: JSONException) {
            logger.logWarning(TAG) { "sendCLEvent($clTypeName): data is not a JSON object: ${e.message}" }
            return
        }
        clLogger.logEvent(InGameEvent(clTypeName, data, gameSession.getCurrentSessionId()))
        Logger.flush()
    }

    /**
     * An event of the game's own type, with the game's fields beside the gameplay session id.
     */
    class InGameEvent(typeName: String, private val data: JSONObject, gameplaySessionId: String?) :
        GameplayEvent(gameplaySessionId) {
        init {
            addContextType(typeName)
        }

        override fun toJSONObject(): JSONObject {
            val json = super.toJSONObject()
            data.keys().forEach { json.put(it, data.get(it)) }
            return json
        }
    }

    companion object {
        private const val TAG = "nf_inGameEvents"
    }
}
