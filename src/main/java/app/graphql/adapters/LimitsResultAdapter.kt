/*
 * Decodes a PrivacyEntry whose content depends on __typename. The typename is read first, then the
 * reader is rewound, and each inline fragment adapter runs only if its type condition matches.
 * NGPLimits fills settings through NgpTokenAdapter, and NGPLimitsExceededError fills permission
 * through ErrorAdapter. Writing emits the typename and then whichever fragments are non-null.
 */
package app.graphql.adapters

import app.graphql.NgpToken
import app.graphql.OnNgpLimitsExceededError
import app.graphql.PrivacyEntry
import g5.a_2
import g5.b_2
import g5.i_2
import g5.m_2
import k5.f_2
import k5.g_2

object LimitsResultAdapter : a_2<PrivacyEntry> {
    private val responseNames = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): PrivacyEntry {
        var typename: String? = null
        var limits: NgpToken? = null
        var limitsExceeded: OnNgpLimitsExceededError? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without a typename no fragment condition can be tested, so decoding stops here with
        // IllegalStateException.
        if (typename == null) {
            throw IllegalStateException("__typename was not found".toString())
        }

        // inline fragments
        reader.rewind()
        // The rewind just above lets NgpTokenAdapter read fields that the typename loop already
        // passed. The condition test gets the variables from customScalarAdapters along with the
        // typename.
        if (i_2.a(
                        i_2.c("NGPLimits"),
                        customScalarAdapters.variables(),
                        typename
                )
        ) limits = NgpTokenAdapter.fromJson(reader, customScalarAdapters)
        // A second rewind is needed because the NGPLimits read may already have moved the reader
        // past the fields.
        reader.rewind()
        if (i_2.a(
                        i_2.c("NGPLimitsExceededError"),
                        customScalarAdapters.variables(),
                        typename
                )
        ) limitsExceeded = ErrorAdapter.fromJson(reader, customScalarAdapters)
        return PrivacyEntry(
                label = typename,
                settings = limits,
                permission = limitsExceeded
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: PrivacyEntry) {
        writer.name("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.label)
        if (value.settings != null) NgpTokenAdapter.toJson(
                writer,
                customScalarAdapters,
                value.settings
        )
        if (value.permission != null) ErrorAdapter.toJson(
                writer,
                customScalarAdapters,
                value.permission
        )
    }
}
