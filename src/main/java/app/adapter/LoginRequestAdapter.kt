/*
 * Writes a KeyedValue login request as JSON fields and refuses to read one, because fromJson
 * always throws a field error. userLoginId and then password are written on every call.
 * countryCode is added after them only when it is set.
 */
package app.adapter

import app.artwork2.KeyedValue
import app.graphql.adapters.FieldErrorFactory
import g5.a_2
import g5.b_2
import com.apollographql.apollo3.api.Optional
import g5.m_2
import k5.f_2
import k5.g_2

class LoginRequestAdapter : a_2<KeyedValue> {
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): KeyedValue {
        throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }
    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: KeyedValue) {
        writer.name("userLoginId")
        b_2.a.toJson(writer, customScalarAdapters, value.userLoginId)
        writer.name("password")
        b_2.a.toJson(writer, customScalarAdapters, value.password)
        // countryCode is emitted only when it is a Optional.Present. Any other value leaves the key out
        // altogether.
        if (value.countryCode is Optional.Present) {
            writer.name("countryCode")
            // The Optional itself, not its content, goes to the composed adapter, which matches
            // how the other request adapters pass their optional fields.
            b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.countryCode)
        }
    }
    companion object {
        @JvmField
        val instance = LoginRequestAdapter()
    }
}
