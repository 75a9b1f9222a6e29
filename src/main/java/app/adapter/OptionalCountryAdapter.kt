/*
 * Writes an OptionalCountryInput as at most one field and rejects reading with a field error. The
 * only property it looks at is capabilitiesBySectionTreatment. When that property is present, its
 * key is written, and the Optional is passed to an adapter composed from PinotSectionsAdapter.
 * CountryRequestAdapter writes its own nested value through this class's instance.
 */
package app.adapter

import app.artwork2.OptionalCountryInput
import app.graphql.adapters.FieldErrorFactory
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import com.apollographql.apollo3.api.Optional
import g5.m_2
import k5.f_2
import k5.g_2

class OptionalCountryAdapter : a_2<OptionalCountryInput> {
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): OptionalCountryInput {
        throw FieldErrorFactory.newFieldError(reader, UnityPlayerActivity.adjustValue("1C150C050B13"), customScalarAdapters, UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03"), "Input type used in output position")
    }
    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: OptionalCountryInput) {
        // entries is written only when it is a Optional.Present. Otherwise this adapter writes nothing at
        // all.
        if (value.capabilitiesBySectionTreatment is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("0D111D000C080B0C0607151E231732020606071F03351C0406111F0B1E19"))
            b_2.e(b_2.b(b_2.d(PinotSectionsAdapter, false))).toJson(writer, customScalarAdapters, value.capabilitiesBySectionTreatment)
        }
    }
    companion object {
        @JvmField
        val instance = OptionalCountryAdapter()
    }
}
