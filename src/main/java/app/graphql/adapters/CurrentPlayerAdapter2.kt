/*
 * Converts between a JSON object holding an ngpCurrentPlayer field and CurrentPlayerData2, handing
 * the nested object to TypenameWrapperAdapter2 in both directions. fromJson loops on selectName
 * until it returns something other than 0, and toJson writes the single key and its value in the
 * same shape.
 */
package app.graphql.adapters

import app.graphql.CurrentPlayerData2
import app.graphql.NamedReference
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CurrentPlayerAdapter2 : Adapter<CurrentPlayerData2> {
    private val RESPONSE_NAMES = listOf("ngpCurrentPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerData2 {
        var ngpCurrentPlayer: NamedReference? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object before TypenameWrapperAdapter2 reads it, so
                // that adapter can rewind within it; nullable() maps a JSON null to a null
                // ngpCurrentPlayer.
                0 -> ngpCurrentPlayer = TypenameWrapperAdapter2.obj(true).nullable().fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        // If the key never appears, ngpCurrentPlayer is still null here, so a missing key and an
        // explicit null give the same result.
        return CurrentPlayerData2(
            ngpCurrentPlayer = ngpCurrentPlayer
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerData2) {
        writer.name("ngpCurrentPlayer")
        TypenameWrapperAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
}
