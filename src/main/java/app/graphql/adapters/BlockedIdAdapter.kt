/*
 * Converts an AddPlayerBlockSuccess to and from a single blockedId field, and passes the value
 * through the adapter held in b_2.i in both directions.
 */
package app.graphql.adapters

import app.graphql.AddPlayerBlockSuccess
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object BlockedIdAdapter : a_2<AddPlayerBlockSuccess> {
    private val RESPONSE_KEYS = listOf(
        "blockedId"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): AddPlayerBlockSuccess {
        var blockedId: String? = null
        while (true) {
            // Any result other than 0 ends the loop, so if blockedId is absent the value stays
            // null instead of failing.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> blockedId = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AddPlayerBlockSuccess(
            blockedId = blockedId
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: AddPlayerBlockSuccess) {
        writer.name("blockedId")
        b_2.i.toJson(writer, customScalarAdapters, value.blockedId)
    }
}
