/*
 * Converts a LogoutFailure to and from a JSON object with two required strings, a type name and a
 * reason. The type name's key is produced at run time by UnityPlayerActivity.adjustValue, and
 * fromJson matches the reason under the literal key reason. writeFields emits the type name first
 * and the reason second, each with the non-null StringAdapter and under names from adjustValue.
 */
package app.graphql.adapters

import app.graphql.LogoutFailure
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object ReasonPairAdapter : Adapter<LogoutFailure> {
    /**
     * Index 0 is the adjusted name and index 1 is reason, and the when branches in fromJson depend
     * on this order.
     */
    private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"), "reason")
    const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogoutFailure {
        var typeName: String? = null
        var reason: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typeName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> reason = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both values are required: if either key never appeared, its variable is still null and
        // the !! throws NullPointerException.
        return LogoutFailure(
                __typename = typeName!!,
                reason = reason!!
        )
    }

    fun writeFields(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LogoutFailure
    ) {
        writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name(UnityPlayerActivity.adjustValue("1C150C12010F"))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.reason)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LogoutFailure
    ) = writeFields(writer, customScalarAdapters, value)
}
