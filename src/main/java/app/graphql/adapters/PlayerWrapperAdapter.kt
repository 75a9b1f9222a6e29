/*
 * Maps OnLoginSuccess to and from one response field, named by a UnityPlayerActivity.adjustValue
 * call, whose object is handled by an adapter composed around TypenameWithDataAdapter. Reading and
 * writing use the same name call, so the field name matches in both directions.
 */
package app.graphql.adapters

import app.graphql.AccountFragment
import app.graphql.OnLoginSuccess
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object PlayerWrapperAdapter : a_2<OnLoginSuccess> {
    private val responseNames = listOf(UnityPlayerActivity.adjustValue("0F130E0E1B0F13"))

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): OnLoginSuccess {
        var account: AccountFragment? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // The cast relies on TypenameWithDataAdapter yielding AccountFragment; another type
                // throws ClassCastException.
                0 -> account = b_2.c(TypenameWithDataAdapter, true).fromJson(
                        reader,
                        customScalarAdapters
                ) as AccountFragment?
                else -> break
            }
        }
        // account is required: when the field never matched, the !! throws NullPointerException.
        return OnLoginSuccess(account = account!!)
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: OnLoginSuccess) {
        writer.name(UnityPlayerActivity.adjustValue("0F130E0E1B0F13"))
        b_2.c(TypenameWithDataAdapter, true).toJson(writer, customScalarAdapters, value.account)
    }
}
