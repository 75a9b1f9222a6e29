/*
 * Reads and writes a block of authenticated user data with three fields. fromJson fills each field
 * by the index selectName returns against RESPONSE_NAMES. It reads the first through b_2.d over
 * StringValueAdapter, the second through b_2.d over IdAdapter3 and the third through b_2.b over
 * b_2.d(IdAdapter). writeValue emits the three fields in the same order with the same adapter
 * compositions.
 */
package app.graphql.adapters

import app.graphql.AccessToken
import app.graphql.AuthenticatedUserData
import app.graphql.Profile2
import app.graphql.NgpAuthenticatedUser
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2
import com.unity3d.player.UnityPlayerActivity

object AuthenticatedUserDataAdapter : a_2<AuthenticatedUserData> {

    private val RESPONSE_NAMES = listOf(
        UnityPlayerActivity.adjustValue("0F130E041D12330A190B1E"), 
        UnityPlayerActivity.adjustValue("00171D311C0E010C1E0B"), 
        "ngpAuthenticatedUser")

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): AuthenticatedUserData {
        var subject: AccessToken? = null
        var owner: Profile2? = null
        var detail: NgpAuthenticatedUser? = null
        // Fields may arrive in any order. A result outside 0..2 ends the loop, and a key seen
        // twice keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> subject = b_2.d(StringValueAdapter).fromJson(reader, customScalarAdapters)
                1 -> owner = b_2.d(IdAdapter3).fromJson(reader, customScalarAdapters)
                2 -> detail = b_2.b(b_2.d(IdAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // subject and owner are required, so if either key never appeared, !! throws
        // NullPointerException. detail may stay null.
        return AuthenticatedUserData(
            subject = subject!!,
            owner = owner!!,
            detail = detail
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: AuthenticatedUserData) {
        writeValue(writer, customScalarAdapters, value)
    }

    
    fun writeValue(writer: g_2, customScalarAdapters: m_2, value: AuthenticatedUserData) {
        writer.name(UnityPlayerActivity.adjustValue("0F130E041D12330A190B1E"))
        b_2.d(StringValueAdapter).toJson(writer, customScalarAdapters, value.subject)
        writer.name(UnityPlayerActivity.adjustValue("00171D311C0E010C1E0B"))
        b_2.d(IdAdapter3).toJson(writer, customScalarAdapters, value.owner)
        writer.name(UnityPlayerActivity.adjustValue("00171D201B150F001C1A190E001A040330010B02"))
        b_2.b(b_2.d(IdAdapter)).toJson(writer, customScalarAdapters, value.detail)
    }
}
