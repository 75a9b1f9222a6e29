/*
 * Maps the StringValue2 scalar to and from a plain JSON string by way of its rawValue.
 */
package app.adapter

import app.artwork2.StringValue2
import app.graphql.adapters.NonNullStringReader
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.unity3d.player.UnityPlayerActivity

internal object StringValueAdapter4 : Adapter<StringValue2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringValue2 {
        // Only the reader's name goes through UnityPlayerActivity.adjustValue; the adapters' name
        // stays a literal. The text read is then passed to StringValue2.fromRawValue.
        val rawValue = NonNullStringReader.readNonNullString(reader, UnityPlayerActivity.adjustValue("1C150C050B13"), customScalarAdapters, "customScalarAdapters")
        return StringValue2.fromRawValue(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringValue2) {
        // Only rawValue is written, as a bare JSON string.
        writer.value(value.rawValue)
    }
}
