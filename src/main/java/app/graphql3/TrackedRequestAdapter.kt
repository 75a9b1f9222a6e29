/*
 * Converts between JSON and NamedRecord, whose name and label are required and whose extra part is
 * filled only when a type condition holds. Reading first collects the two selected strings, then
 * rewinds and, if name satisfies the condition, lets UnifiedEntityAdapter2 read the same object
 * into extra. Writing emits name and label, then the fields of extra in that same object.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.evaluate
import g5.possibleTypes
import k5.JsonReader
import k5.JsonWriter
import g5.CustomScalarAdapters

object TrackedRequestAdapter : Adapter<NamedRecord> {
    /**
     * adjustValue builds the first key at runtime; index 0 of this list fills name and index 1
     * fills requestId.
     */
    private val RESPONSE_NAMES = listOf<String>(
        UnityPlayerActivity.adjustValue("312F19181E0409041F0B"),
        "requestId"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedRecord {
        var name: String? = null
        var requestId: String? = null
        var unifiedEntity: GameEntityKey? = null
        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> requestId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // name is the value tested against the type condition, so a missing name stops the read
        // with an IllegalStateException.
        if (name == null) {
            throw IllegalStateException(UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005").toString())
        }
        reader.rewind()
        if (possibleTypes(UnityPlayerActivity.adjustValue("3E19030E1A260608171D23090A3E000000261C110E0A070F002C1C081F")).evaluate(customScalarAdapters.variables(), name)) {
            unifiedEntity = UnifiedEntityAdapter2.fromJson(reader, customScalarAdapters)
        }
        // requestId!! throws if that field was missing; extra stays null whenever the condition
        // did not hold.
        return NamedRecord(name = name, label = requestId!!, extra = unifiedEntity)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedRecord) =
        writeTrackedRequest(writer, customScalarAdapters, value)

    fun writeTrackedRequest(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedRecord) {
        writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name(UnityPlayerActivity.adjustValue("1C151C140B12132C16"))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.label)
        if (value.extra != null) {
            UnifiedEntityAdapter2.writeUnifiedEntity(writer, customScalarAdapters, value.extra)
        }
    }
}
