/*
 * Maps StringWrapperF to and from a bare JSON string: fromJson reads a non-null string and
 * resolves it through safeValueOf, and toJson writes rawValue back unchanged.
 */
package app.adapter

import app.artwork2.StringWrapperF
import app.graphql.adapters.NonNullStringReader
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object CustomStringAdapterE : Adapter<StringWrapperF> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): StringWrapperF {
        // The name given for the reader argument is produced by UnityPlayerActivity.adjustValue,
        // not written as a literal.
        val string = NonNullStringReader.readNonNullString(
            reader,
            UnityPlayerActivity.adjustValue("1C150C050B13"),
            customScalarAdapters,
            "customScalarAdapters"
        )
        // The result is whatever safeValueOf gives for the string; no check of its own happens
        // here.
        return StringWrapperF.safeValueOf(string)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StringWrapperF
    ) {
        writer.value(value.rawValue)
    }
}
