/*
 * Converts between a JSON object with two optional string ids and GameEntityKey. Both pass through
 * NullableStringAdapter, so null or missing values become null rather than errors.
 * TrackedRequestAdapter calls writeUnifiedEntity directly to place these fields inside its own
 * object.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import k5.JsonReader
import k5.JsonWriter
import g5.CustomScalarAdapters

object UnifiedEntityAdapter2 : Adapter<GameEntityKey> {
    /**
     * Index 0 fills primaryId and index 1 fills gameUnifiedEntityId; adjustValue builds the first
     * key name at runtime.
     */
    private val RESPONSE_NAMES = listOf<String>(
        UnityPlayerActivity.adjustValue("091100042705"),
        "gameUnifiedEntityId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameEntityKey {
        var primaryId: String? = null
        var gameUnifiedEntityId: String? = null
        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> primaryId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> gameUnifiedEntityId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GameEntityKey(primaryId, gameUnifiedEntityId)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameEntityKey) {
        writeUnifiedEntity(writer, customScalarAdapters, value)
    }

    /**
     * Writes both keys on every call, with explicit nulls when values are absent, and opens no
     * object, so it can be embedded in a caller's object.
     */
    fun writeUnifiedEntity(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameEntityKey) {
        writer.name(UnityPlayerActivity.adjustValue("091100042705"))
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameId)
        writer.name(UnityPlayerActivity.adjustValue("091100043B0F0E031B0B14280F1A08131C3B0A"))
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameUnifiedEntityId)
    }
}
