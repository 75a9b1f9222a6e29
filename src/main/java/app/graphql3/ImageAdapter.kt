/*
 * Reads and writes a UrlLink from the fields "key" and "url", each through the same b_2.i adapter.
 * Both are optional, so a missing field leaves null rather than failing. toJson writes both names
 * on every call, even when their values are null.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object ImageAdapter : a_2<UrlLink> {
    private val FIELD_NAMES: List<String> = listOf(
        "key",
        "url",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): UrlLink {
        var key: String? = null
        var url: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> key = b_2.i.fromJson(reader, customScalarAdapters)
                1 -> url = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UrlLink(
            key = key,
            url = url,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: UrlLink) {
        writer.name("key")
        b_2.i.toJson(writer, customScalarAdapters, value.key)
        writer.name("url")
        b_2.i.toJson(writer, customScalarAdapters, value.url)
    }
}
