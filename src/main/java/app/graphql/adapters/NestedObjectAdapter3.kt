/*
 * Maps NgpLoginResult to and from one response field whose name comes from
 * UnityPlayerActivity.adjustValue. The nested value goes to an adapter composed around
 * SuggestHandleResultAdapter, and the same name call and adapter are used for reading and writing.
 */
package app.graphql.adapters

import app.graphql.Composite
import app.graphql.NgpLoginResult
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object NestedObjectAdapter3 : a_2<NgpLoginResult> {
    private val responseNames = listOf(UnityPlayerActivity.adjustValue("00171D3102001E000031031806090414113A0F1E090D0B"))

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): NgpLoginResult {
        var ngpLoginData: Composite? = null
        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                // The result is cast to Composite?, so the composed adapter must produce a
                // Composite or a ClassCastException follows.
                0 -> ngpLoginData = b_2.c(SuggestHandleResultAdapter, true).fromJson(
                        reader,
                        customScalarAdapters
                ) as Composite?
                else -> break@loop
            }
        }
        // The !! makes the field mandatory: if index 0 never matched, decoding throws
        // NullPointerException.
        return NgpLoginResult(ngpLoginData = ngpLoginData!!)
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: NgpLoginResult) {
        writer.name(UnityPlayerActivity.adjustValue("00171D3102001E000031031806090414113A0F1E090D0B"))
        b_2.c(SuggestHandleResultAdapter, true).toJson(writer, customScalarAdapters, value.ngpLoginData)
    }
}
