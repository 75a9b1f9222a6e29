/*
 * Turns a CountryRequestInput into JSON and cannot turn JSON back into one. fromJson always throws
 * a field error with the message "Input type used in output position", so only writing works.
 * toJson writes at most one key, and only when base is present. That key's value is passed to an
 * adapter built from OptionalCountryAdapter.instance, so the nested output is whatever that
 * class's toJson writes.
 */
package app.adapter

import app.artwork2.CountryRequestInput
import app.graphql.adapters.FieldErrorFactory
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import com.apollographql.apollo3.api.Optional
import g5.m_2
import k5.f_2
import k5.g_2

class CountryRequestAdapter : a_2<CountryRequestInput> {
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): CountryRequestInput {
        throw FieldErrorFactory.newFieldError(reader, UnityPlayerActivity.adjustValue("1C150C050B13"), customScalarAdapters, UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03"), "Input type used in output position")
    }
    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: CountryRequestInput) {
        // items is written only when it is a Optional.Present. Any other value leaves the key out.
        if (value.base is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("0C111E04"))
            // The Optional wrapper itself is passed on, not its unwrapped content. Changing how
            // OptionalCountryAdapter writes also changes this nested part of a
            // CountryRequestInput.
            b_2.e(b_2.b(b_2.d(OptionalCountryAdapter.instance, false))).toJson(writer, customScalarAdapters, value.base)
        }
    }
    companion object {
        @JvmField
        val instance = CountryRequestAdapter()
    }
}
