/*
 * Wraps the single ngpPlayer field of NgpPlayerData, passing the nested object in both directions
 * to PlayerLookupResultAdapter2 behind a nullable adapter.
 */
package app.graphql.adapters

import app.graphql.NgpPlayer
import app.graphql.NgpPlayerData
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object NgpPlayerAdapter : Adapter<NgpPlayerData> {
    private val responseNames: List<String> = listOf("ngpPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerData {
        var ngpPlayer: NgpPlayer? = null
        // An absent ngpPlayer field skips the loop body and leaves ngpPlayer null, so the result
        // is still built without error.
        while (reader.selectName(responseNames) == 0) {
            ngpPlayer = Adapters.nullable(Adapters.obj(PlayerLookupResultAdapter2, true))
                .fromJson(reader, customScalarAdapters)
        }
        return NgpPlayerData(ngpPlayer = ngpPlayer)
    }

    /**
     * The field name is written even when ngpPlayer is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerData) {
        writer.name("ngpPlayer")
        Adapters.nullable(Adapters.obj(PlayerLookupResultAdapter2, true))
            .toJson(writer, customScalarAdapters, value.ngpPlayer)
    }
}
