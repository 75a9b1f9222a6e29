/*
 * Adapts CapabilitiesInput in neither direction. fromJson raises the input-in-output field error,
 * and toJson passes the value to Checks.check and then throws NullPointerException, so neither
 * method returns normally.
 */
package app.adapter

import app.graphql.adapters.FieldErrorFactory
import g5.a_2
import g5.m_2
import k5.f_2
import k5.g_2
import app.util.Checks

object UnusedValueAdapter : a_2<CapabilitiesInput> {

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): CapabilitiesInput {
        throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }


    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: CapabilitiesInput) {
        Checks.check(value)
        throw NullPointerException()
    }
}
