/*
 * Writes PinotCapabilitiesSectionTreatmentBaseInput as outgoing data: each of its two optional
 * fields is emitted only when set, with key names from UnityPlayerActivity.adjustValue. fromJson
 * never builds a value and always throws a field error. The nested treatment map goes through
 * PageInputAdapter, and the count field goes through Adapters.k.
 */
package app.adapter

import app.artwork2.PinotCapabilitiesSectionTreatmentBaseInput
import app.graphql.adapters.FieldErrorFactory
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import k5.JsonReader
import k5.JsonWriter

object OptionalPairInputAdapter : Adapter<PinotCapabilitiesSectionTreatmentBaseInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PinotCapabilitiesSectionTreatmentBaseInput {
        // Thrown on every call; both parameter names are produced by
        // UnityPlayerActivity.adjustValue.
        throw FieldErrorFactory.newFieldError(
            reader,
            UnityPlayerActivity.adjustValue("1C150C050B13"),
            customScalarAdapters,
            UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03"),
            "Input type used in output position"
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PinotCapabilitiesSectionTreatmentBaseInput
    ) {
        // The fields are checked independently: with only maxTotalEntities set, only that key is
        // written, and with neither set the caller's open object receives nothing from this value.
        if (value.capabilitiesByEntityTreatment is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("0D111D000C080B0C0607151E23172409111B1A0939130B001308170004"))
            // The whole Optional is handed on; the present wrapper writes the held value through
            // PageInputAdapter, wrapped by obj with false and then by b.
            Adapters.present(Adapters.b(Adapters.obj(app.adapter.PageInputAdapter, false))).toJson(writer, customScalarAdapters, value.capabilitiesByEntityTreatment)
        }
        // When both fields are set, this key always follows the treatment key.
        if (value.maxTotalEntities is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("03111535011506093700040415070414"))
            // Unlike the field above, this value is written through Adapters.k inside present,
            // with no obj or b wrapping.
            Adapters.present(Adapters.k).toJson(writer, customScalarAdapters, value.maxTotalEntities)
        }
    }
}
