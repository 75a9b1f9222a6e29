/*
 * Reads and writes a LocalizedString whose single optional value is handled by b_2.i under one
 * field name. fromJson stores that field when selectName returns 0 and stops on any other result.
 * writeValue writes the same name followed by value.
 */
package app.graphql.adapters

import app.graphql.LocalizedString
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2
import com.unity3d.player.UnityPlayerActivity

object SuggestedHandleAdapter : a_2<LocalizedString> {

    private val RESPONSE_NAMES = listOf(
        UnityPlayerActivity.adjustValue("181101140B"))

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): LocalizedString {
        var value: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Nothing checks for presence, so an object lacking the field gives a LocalizedString with
        // value null.
        return LocalizedString(
            value = value
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: LocalizedString) {
        writeValue(writer, customScalarAdapters, value)
    }

    
    fun writeValue(writer: g_2, customScalarAdapters: m_2, value: LocalizedString) {
        writer.name(UnityPlayerActivity.adjustValue("181101140B"))
        b_2.i.toJson(writer, customScalarAdapters, value.value)
    }
}
