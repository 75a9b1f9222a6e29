/*
 * Reads and writes DataWrapper2, whose one field holds a ValueDetails object that
 * OptionalLeaderboardAdapter parses and writes. The field name comes from
 * UnityPlayerActivity.adjustValue, and the same argument is used when reading and when writing, so
 * both directions agree on it.
 */
package app.graphql.adapters

import app.graphql.DataWrapper2
import app.graphql.ValueDetails
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object ObjectWrapperAdapter : Adapter<DataWrapper2> {
    private val responseNames = listOf(
        UnityPlayerActivity.adjustValue("00171D2D0B000300000C1F0C130A3E171717181902141D2E0406071C02080F0D04")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DataWrapper2 {
        var data: ValueDetails? = null
        // An absent field or a JSON null both give data = null. Only a present object reaches
        // OptionalLeaderboardAdapter.
        while (reader.selectName(responseNames) == 0) {
            data = Adapters.nullable(Adapters.obj(OptionalLeaderboardAdapter, true))
                .fromJson(reader, customScalarAdapters)
        }
        return DataWrapper2(data = data)
    }

    /**
     * The name is written even when data is null, and the nullable wrapper then covers the null
     * case, in step with the read path above.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DataWrapper2) {
        writer.name(UnityPlayerActivity.adjustValue("00171D2D0B000300000C1F0C130A3E171717181902141D2E0406071C02080F0D04"))
        Adapters.nullable(Adapters.obj(OptionalLeaderboardAdapter, true))
            .toJson(writer, customScalarAdapters, value.data)
    }
}
