/*
 * Converts a ResetPreferredLanguageError to and from a JSON object with one key, description.
 * fromJson and toJson both use the b_2.i adapter, so the field is written back in the form it was
 * read.
 */
package app.graphql.adapters

import app.graphql.ResetPreferredLanguageError
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object DescriptionAdapter9 : a_2<ResetPreferredLanguageError> {
    private val RESPONSE_NAMES =
        listOf(
            "description",
        )

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): ResetPreferredLanguageError {
        // Stays null if the key never appears, and ResetPreferredLanguageError accepts that null,
        // so a missing description is not an error.
        var description: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ResetPreferredLanguageError(
            description = description,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: ResetPreferredLanguageError,
    ) {
        writer.name("description")
        b_2.i.toJson(writer, customScalarAdapters, value.description)
    }
}
