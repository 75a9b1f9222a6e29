package app.graphql.adapters

import app.graphql.MessageResult3
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/**
 * MessageResult3 has a required subject and an optional message.
 */
object MessageAdapter3 : a_2<MessageResult3> {
    private val RESPONSE_NAMES =
        listOf(
            UnityPlayerActivity.adjustValue("0F1305080B17020817000423000304"),
            "message",
        )

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): MessageResult3 {
        var subject: String? = null
        var message: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> subject = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> message = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing subject throws NullPointerException, while a missing message stays null.
        return MessageResult3(
            subject = subject!!,
            message = message,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: MessageResult3,
    ) {
        // The subject key must match the first RESPONSE_NAMES entry.
        writer.name(UnityPlayerActivity.adjustValue("0F1305080B17020817000423000304"))
        b_2.a.toJson(writer, customScalarAdapters, value.subject)
        writer.name(UnityPlayerActivity.adjustValue("03151E120F0602"))
        b_2.i.toJson(writer, customScalarAdapters, value.message)
    }
}
