/*
 * An adapter whose two methods both throw. Parsing yields a field error with the message "Input
 * type used in output position". Serializing calls Checks.check on the value and then throws
 * NullPointerException, so neither returns a value.
 */
package app.adapter

import app.graphql.adapters.FieldErrorFactory
import app.util.Checks
import g5.a_2
import g5.m_2
import k5.f_2
import k5.g_2

class ThrowingSilentAdapter : a_2<Any> {
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): Any {
        throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }
    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: Any) {
        Checks.check(value)
        // Serializing this type always fails.
        throw NullPointerException()
    }
    companion object {
        @JvmField
        val instance = ThrowingSilentAdapter()
    }
}
