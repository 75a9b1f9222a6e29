/*
 * Converts PlayerLookupError to and from JSON with three fields: __typename and playerId, which
 * are required, and an optional localizedDescription object handled by TextFieldAdapter. fromJson
 * stores each field as selectName reports its index and builds the result when it reports anything
 * else. toJson writes the three fields in list order.
 */
package app.graphql.adapters

import app.graphql.PlayerLookupError
import app.graphql.TextValue2
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object PlayerDescriptionAdapter : Adapter<PlayerLookupError> {
    private val fieldNames: List<String> = listOf("__typename", "playerId", "localizedDescription")
    val version: Int = 8
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerLookupError {
        var typename: String? = null
        var playerId: String? = null
        var localizedDescription: TextValue2? = null
        while (true) {
            // Indexes 0 to 2 follow the order of fieldNames, so reordering that list means
            // renumbering these branches. If __typename or playerId never arrived, the !! in the
            // final branch throws NullPointerException.
            when (reader.selectName(fieldNames)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> playerId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> localizedDescription = Adapters.nullable(Adapters.obj(TextFieldAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> return PlayerLookupError(typename = typename!!, playerId = playerId!!, localizedDescription = localizedDescription)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerLookupError) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("playerId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
        writer.name("localizedDescription")
        Adapters.nullable(Adapters.obj(TextFieldAdapter, false)).toJson(writer, customScalarAdapters, value.localizedDescription)
    }
}
