/*
 * Writes a ValuePairInput as up to two object members, taken from its first and then its second
 * field. Each is passed through Adapters.i, but only when its Optional is Present. fromJson
 * rejects every input with a field error.
 */
package app.adapter

import com.unity3d.player.UnityPlayerActivity
import app.artwork2.ValuePairInput
import app.graphql.adapters.FieldErrorFactory
import g5.Adapter
import g5.Adapters
import com.apollographql.apollo3.api.Optional
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object PairedBannerAdapter: Adapter<ValuePairInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValuePairInput {
        throw FieldErrorFactory.newFieldError(reader, UnityPlayerActivity.adjustValue("1C150C050B13"), customScalarAdapters, UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03"), "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValuePairInput) {
        // The two checks are independent. For example, Present first with Absent second writes one
        // member, and two Absent fields write nothing. Both key names come from adjustValue.
        if (value.first is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("0714"))
            Adapters.present(Adapters.i).toJson(writer, customScalarAdapters, value.first)
        }
        if (value.second is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("061103050204"))
            Adapters.present(Adapters.i).toJson(writer, customScalarAdapters, value.second)
        }
    }
}
