/*
 * Reads and writes the single description field of UpdatePrivacySettingError through b_2.i in both
 * directions.
 */
package app.graphql.adapters

import app.graphql.UpdatePrivacySettingError
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object DescriptionAdapter8 : a_2<UpdatePrivacySettingError> {
    private val responseNames = listOf("description")

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): UpdatePrivacySettingError {
        var description: String? = null
        // Index 0 fills description, and any other selectName result ends the loop. An absent
        // field leaves description null instead of failing.
        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return UpdatePrivacySettingError(description = description)
    }

    /**
     * The name is written even when description is null, and the possibly null value is passed to
     * b_2.i.
     */
    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: UpdatePrivacySettingError) {
        writer.name("description")
        b_2.i.toJson(writer, customScalarAdapters, value.description)
    }
}
