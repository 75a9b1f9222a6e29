/*
 * Maps an object with two required strings and an optional nested description to ScopedPayload.
 * Fields are read in any order and written back in a fixed order, with the nested part handled by
 * KeyedStringAdapter in both directions.
 */
package app.graphql.adapters

import app.graphql.ScopedPayload
import app.graphql.LocalizedDescription
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object LocalizedErrorAdapter : Adapter<ScopedPayload> {
    private val responseNames: List<String> = listOf(
        UnityPlayerActivity.adjustValue("312F19181E0409041F0B"),
        UnityPlayerActivity.adjustValue("1B0308132705"),
        "localizedDescription"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScopedPayload {
        var key: String? = null
        var value: String? = null
        var localizedDescription: LocalizedDescription? = null

        // selectName gives the position of the matched entry in responseNames, so the cases 0, 1
        // and 2 follow that list's order. Any other result leaves the loop.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> key = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> localizedDescription = Adapters.nullable(Adapters.obj(KeyedStringAdapter))
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // key and value are required: if either field was never read, !! throws
        // NullPointerException here. details may stay null.
        return ScopedPayload(
            key = key!!,
            value = value!!,
            details = localizedDescription
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScopedPayload) {
        writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.key)
        writer.name(UnityPlayerActivity.adjustValue("1B0308132705"))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.value)
        writer.name(UnityPlayerActivity.adjustValue("021F0E0002081D00162A151E021C0817111B011E"))
        Adapters.nullable(Adapters.obj(KeyedStringAdapter))
            .toJson(writer, customScalarAdapters, value.details)
    }
}
