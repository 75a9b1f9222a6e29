/*
 * Maps UserId to and from JSON. fromJson reads a string that must not be null and converts it with
 * UserId.fromString. toJson writes the value property held by the UserId.
 */
package app.adapter

import app.artwork2.UserId
import app.graphql.adapters.NonNullStringReader
import g5.a_2
import g5.m_2
import k5.f_2
import k5.g_2

class UserIdAdapter : a_2<UserId> {
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): UserId {
        val s = NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
        return UserId.fromString(s)
    }
    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: UserId) {
        writer.value(value.value)
    }
    companion object {
        @JvmField
        val instance = UserIdAdapter()
    }
}
