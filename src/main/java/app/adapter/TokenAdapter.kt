/*
 * Converts HomeScreenType to and from JSON. fromJson demands a non-null string and builds the
 * value with HomeScreenType.fromString. toJson writes the value property of the given
 * HomeScreenType back through the writer.
 */
package app.adapter

import app.artwork2.HomeScreenType
import app.graphql.adapters.NonNullStringReader
import g5.a_2
import g5.m_2
import k5.f_2
import k5.g_2

class TokenAdapter : a_2<HomeScreenType> {
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): HomeScreenType {
        val s = NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
        return HomeScreenType.fromString(s)
    }
    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: HomeScreenType) {
        writer.value(value.value)
    }
    companion object {
        @JvmField
        val instance = TokenAdapter()
    }
}
