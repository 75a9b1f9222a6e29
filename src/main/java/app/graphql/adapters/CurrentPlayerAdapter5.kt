/*
 * Reads and writes a CurrentPlayerData as a JSON object whose single field, ngpCurrentPlayer,
 * holds an object handled by TypenameObjectAdapter2 inside Adapters.nullable. fromJson loops on
 * selectName until it returns anything other than 0. toJson writes the same shape through
 * writeFields.
 */
package app.graphql.adapters

import app.graphql.CurrentPlayerData
import app.graphql.NgpCurrentPlayer
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object CurrentPlayerAdapter5 : Adapter<CurrentPlayerData> {
    private val FIELD_NAMES = listOf("ngpCurrentPlayer")
    const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerData {
        var player: NgpCurrentPlayer? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The decoded result is cast to NgpCurrentPlayer?, so null passes through as null,
                // while a result of any other type throws ClassCastException.
                0 -> player = Adapters.nullable(Adapters.obj(TypenameObjectAdapter2, true)).fromJson(reader, customScalarAdapters) as NgpCurrentPlayer?
                else -> break
            }
        }
        // There is no !! here, so a missing field leaves currentPlayer null rather than failing.
        return CurrentPlayerData(
                currentPlayer = player
        )
    }

    fun writeFields(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentPlayerData
    ) {
        writer.name("ngpCurrentPlayer")
        Adapters.nullable(Adapters.obj(TypenameObjectAdapter2, true)).toJson(writer, customScalarAdapters, value.currentPlayer)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentPlayerData
    ) = writeFields(writer, customScalarAdapters, value)
}
