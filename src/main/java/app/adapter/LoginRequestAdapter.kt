package app.adapter

import app.artwork2.KeyedValue
import app.graphql.adapters.FieldErrorFactory
import g5.a_2
import g5.b_2
import g5.c0_2
import g5.m_2
import k5.f_2
import k5.g_2

class LoginRequestAdapter : a_2<KeyedValue> {
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): KeyedValue {
        throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }
    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: KeyedValue) {
        // userLoginId and password are always written, and they come before the optional
        // countryCode.
        writer.M("userLoginId")
        b_2.a.toJson(writer, customScalarAdapters, value.userLoginId)
        writer.M("password")
        b_2.a.toJson(writer, customScalarAdapters, value.password)
        // countryCode is emitted only when it is a c0_2.c_2. Any other value leaves the key out
        // altogether.
        if (value.countryCode is c0_2.c_2) {
            writer.M("countryCode")
            b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.countryCode)
        }
    }
    companion object {
        @JvmField
        val instance = LoginRequestAdapter()
    }
}
