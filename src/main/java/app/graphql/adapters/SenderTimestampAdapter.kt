/*
 * Converts ReceivedInvitation to and from a JSON object with createdAt and sender. Both fields are
 * read and written through the same adapters, so a round trip keeps their form.
 */
package app.graphql.adapters

import app.graphql.ReceivedInvitation
import app.graphql.Sender
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object SenderTimestampAdapter : a_2<ReceivedInvitation> {
    private val RESPONSE_NAMES =
        listOf(
            "createdAt",
            "sender",
        )

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): ReceivedInvitation {
        // Held as Any? and passed to ReceivedInvitation unchanged, whatever b_2.g returns.
        var createdAt: Any? = null
        var sender: Sender? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> createdAt = b_2.g.fromJson(reader, customScalarAdapters)
                // The sender object goes through MultiFieldAdapter wrapped by b_2.c with true, and
                // toJson repeats that exact call.
                1 -> sender = b_2.c(MultiFieldAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required: if either key was missing, the !! throws NullPointerException
        // before any ReceivedInvitation is built.
        return ReceivedInvitation(
            createdAt = createdAt!!,
            sender = sender!!,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: ReceivedInvitation,
    ) {
        writer.name("createdAt")
        b_2.g.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("sender")
        b_2.c(MultiFieldAdapter, true).toJson(writer, customScalarAdapters, value.sender)
    }
}
