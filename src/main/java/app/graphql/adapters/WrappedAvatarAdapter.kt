/*
 * Converts NgpRenewSsoTokenData to and from one nested field whose name comes from
 * UnityPlayerActivity.adjustValue. Its content passes through AvatarAdapter, wrapped by b_2.c with
 * true and then by b_2.b, in both directions.
 */
package app.graphql.adapters

import app.graphql.RenewSsoTokenResult
import app.graphql.NgpRenewSsoTokenData
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object WrappedAvatarAdapter : a_2<NgpRenewSsoTokenData> {
    private val RESPONSE_KEYS = listOf(UnityPlayerActivity.adjustValue("1C1503041932342A26011B080F"))

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): NgpRenewSsoTokenData {
        var wrapped: RenewSsoTokenResult? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // The same key string serves RESPONSE_KEYS and the name call in toJson, so reading
                // and writing agree. If the key never matches, wrapped stays null and is passed on
                // as null.
                0 -> wrapped =
                    b_2.b(b_2.c(AvatarAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return NgpRenewSsoTokenData(
            wrapped = wrapped
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: NgpRenewSsoTokenData) {
        writer.name(UnityPlayerActivity.adjustValue("1C1503041932342A26011B080F"))
        b_2.b(b_2.c(AvatarAdapter, true)).toJson(writer, customScalarAdapters, value.wrapped)
    }
}
