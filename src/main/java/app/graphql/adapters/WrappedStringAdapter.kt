/*
 * Converts SelfPlayerBlockError to and from a JSON object with a single key produced by
 * UnityPlayerActivity.adjustValue, and stores that key's value as description.
 */
package app.graphql.adapters

import app.graphql.SelfPlayerBlockError
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object WrappedStringAdapter : a_2<SelfPlayerBlockError> {
    private val RESPONSE_NAMES =
        listOf(
            UnityPlayerActivity.adjustValue("0A151E021C0817111B011E"),
        )

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): SelfPlayerBlockError {
        // The text is optional: it stays null when the key is absent, and SelfPlayerBlockError
        // receives that null without error.
        var text: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SelfPlayerBlockError(
            description = text
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: SelfPlayerBlockError,
    ) {
        // Must use the same adjustValue argument as RESPONSE_NAMES, so the key written here is the
        // one fromJson selects.
        writer.name(UnityPlayerActivity.adjustValue("0A151E021C0817111B011E"))
        b_2.i.toJson(writer, customScalarAdapters, value.description)
    }
}
