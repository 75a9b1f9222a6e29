/*
 * Writes a StringValueInput as one named member holding value.value. Reading always fails with a
 * field error, so this adapter only works in the writing direction.
 */
package app.adapter

import com.unity3d.player.UnityPlayerActivity
import app.artwork2.StringValueInput
import app.graphql.adapters.FieldErrorFactory
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object ActionWrapperAdapter: Adapter<StringValueInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringValueInput {
        throw FieldErrorFactory.newFieldError(reader, UnityPlayerActivity.adjustValue("1C150C050B13"), customScalarAdapters, UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03"), "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringValueInput) {
        // Only the key and its value are written, not the braces, so the caller must already have
        // opened a JSON object. The key text comes from UnityPlayerActivity.adjustValue, not a
        // literal.
        writer.name(UnityPlayerActivity.adjustValue("1E1C0C180B132E01"))
        Adapters.a.toJson(writer, customScalarAdapters, value.value)
    }
}
