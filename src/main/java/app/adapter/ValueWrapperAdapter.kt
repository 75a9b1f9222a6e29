/*
 * Converts ValueWrapper to and from JSON. Reading takes a non-null string and passes it to
 * ValueWrapper.fromRawValue, and writing emits value.value with no key.
 */
package app.adapter

import com.unity3d.player.UnityPlayerActivity
import app.artwork2.ValueWrapper
import app.graphql.adapters.NonNullStringReader
import g5.Adapter
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object ValueWrapperAdapter: Adapter<ValueWrapper> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueWrapper {
        // The first string argument comes from UnityPlayerActivity.adjustValue, while the second
        // is a plain literal.
        return ValueWrapper.fromRawValue(NonNullStringReader.readNonNullString(reader, UnityPlayerActivity.adjustValue("1C150C050B13"), customScalarAdapters, "customScalarAdapters"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValueWrapper) {
        writer.value(value.value)
    }
}
