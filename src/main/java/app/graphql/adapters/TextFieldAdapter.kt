/*
 * Reads and writes the single value field of TextValue2 through b_2.i, using a response name taken
 * from UnityPlayerActivity.adjustValue.
 */
package app.graphql.adapters

import app.graphql.TextValue2
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object TextFieldAdapter : a_2<TextValue2> {
    private val responseNames = listOf(UnityPlayerActivity.adjustValue("181101140B"))

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): TextValue2 {
        var value: String? = null
        // Index 0 fills value and any other result ends the loop. The field is optional, so when
        // it is absent value stays null.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TextValue2(value = value)
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: TextValue2) {
        writer.name(UnityPlayerActivity.adjustValue("181101140B"))
        b_2.i.toJson(writer, customScalarAdapters, value.value)
    }
}
