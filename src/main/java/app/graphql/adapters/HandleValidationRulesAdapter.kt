/*
 * Reads and writes two length limits and a validation pattern as a PasswordRules value. fromJson
 * loops on selectName, storing minLength and maxLength through b_2.k and validationPattern through
 * b_2.i, until a result outside the list ends the loop. writeValue writes the same three names in
 * that order.
 */
package app.graphql.adapters

import app.graphql.PasswordRules
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object HandleValidationRulesAdapter : a_2<PasswordRules> {

    private val RESPONSE_NAMES = listOf(
        "minLength", 
        "maxLength", 
        "validationPattern")

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): PasswordRules {
        var minLength: Int? = null
        var maxLength: Int? = null
        var validationPattern: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> minLength = b_2.k.fromJson(reader, customScalarAdapters)
                1 -> maxLength = b_2.k.fromJson(reader, customScalarAdapters)
                2 -> validationPattern = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is checked for presence. Each one missing from the input reaches the
        // constructor as null, so an empty object yields all three as null.
        return PasswordRules(
            minLength = minLength,
            maxLength = maxLength,
            validationPattern = validationPattern
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: PasswordRules) {
        writeValue(writer, customScalarAdapters, value)
    }

    
fun writeValue(writer: g_2, customScalarAdapters: m_2, value: PasswordRules) {
        writer.name("minLength")
        b_2.k.toJson(writer, customScalarAdapters, value.minLength)
        writer.name("maxLength")
        b_2.k.toJson(writer, customScalarAdapters, value.maxLength)
        writer.name("validationPattern")
        b_2.i.toJson(writer, customScalarAdapters, value.validationPattern)
    }
}
