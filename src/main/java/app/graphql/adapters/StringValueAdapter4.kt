/*
 * Reads and writes an AccessToken. fromJson and toJson use the same adjustValue argument, so the
 * key written is the one selected on read.
 */
package app.graphql.adapters

import app.graphql.AccessToken
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/**
 * AccessToken has a single required text field under a key from UnityPlayerActivity.adjustValue.
 */
object StringValueAdapter4 : a_2<AccessToken> {
    private val RESPONSE_NAMES =
        listOf(
            UnityPlayerActivity.adjustValue("1A1F060400"),
        )

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): AccessToken {
        var text: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The token is required: an absent key leaves text null and text!! throws
        // NullPointerException. If the key appears more than once, the last value wins.
        return AccessToken(
            token = text!!,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: AccessToken,
    ) {
        // Uses b_2.a, the same adapter as fromJson, so the token round-trips in one form.
        writer.name(UnityPlayerActivity.adjustValue("1A1F060400"))
        b_2.a.toJson(writer, customScalarAdapters, value.token)
    }
}
