/*
 * Writes PinotCapabilitiesPlayGameBillboardEntityTreatmentInput as outgoing data, with two
 * optional fields each emitted on its own only when set. fromJson never builds a value and throws
 * a field error. The key names written by toJson come from UnityPlayerActivity.adjustValue, and
 * the nested values go through OptionalItemAdapter and PlaybackOptionsAdapter.
 */
package app.adapter

import app.artwork2.PinotCapabilitiesPlayGameBillboardEntityTreatmentInput
import app.graphql.adapters.FieldErrorFactory
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import k5.JsonReader
import k5.JsonWriter

object MixedInputAdapter : Adapter<PinotCapabilitiesPlayGameBillboardEntityTreatmentInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PinotCapabilitiesPlayGameBillboardEntityTreatmentInput {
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
        value: PinotCapabilitiesPlayGameBillboardEntityTreatmentInput
    ) {
        // The two checks are independent: with base unset and capabilitiesByButton set, only the
        // second key is written, and with both unset the enclosing object gets nothing from this
        // value.
        if (value.base is Optional.Present) {
            // A name call must come before its value, and no object is opened here, so the caller
            // must already be inside one.
            writer.name(UnityPlayerActivity.adjustValue("0C111E04"))
            Adapters.present(Adapters.b(Adapters.obj(app.adapter.OptionalItemAdapter, false))).toJson(writer, customScalarAdapters, value.base)
        }
        // When both fields are set, the base key is always written first, then this one.
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("0D111D000C080B0C0607151E231723121106011E"))
            // The whole Optional is handed on; the present wrapper writes the held value through
            // PlaybackOptionsAdapter, wrapped by obj with false and then by b.
            Adapters.present(Adapters.b(Adapters.obj(app.adapter.PlaybackOptionsAdapter, false))).toJson(writer, customScalarAdapters, value.capabilitiesByButton)
        }
    }
}
