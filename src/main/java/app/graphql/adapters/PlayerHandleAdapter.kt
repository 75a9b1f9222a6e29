/*
 * Maps NamedDetail to and from __typename and handle. The typename is stored in name, and the
 * handle object, built by FullHandleAdapter inside composed adapters, is stored in detail.
 */
package app.graphql.adapters

import app.graphql.FullHandle
import app.graphql.NamedDetail
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object PlayerHandleAdapter : a_2<NamedDetail> {
    private val responseNames = listOf("__typename", "handle")

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): NamedDetail {
        var name: String? = null
        var detail: FullHandle? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> name = b_2.a.fromJson(reader, customScalarAdapters)
                // The cast to FullHandle? assumes the composed adapter yields that type, and any
                // other type throws ClassCastException.
                1 -> detail = b_2.b(b_2.d(FullHandleAdapter)).fromJson(reader, customScalarAdapters) as FullHandle?
                else -> break
            }
        }
        // name is required and throws NullPointerException when __typename was absent, while
        // detail may stay null.
        return NamedDetail(
                name = name!!,
                detail = detail
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: NamedDetail) {
        writer.name("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.name)
        writer.name("handle")
        b_2.b(b_2.d(FullHandleAdapter)).toJson(writer, customScalarAdapters, value.detail)
    }
}
