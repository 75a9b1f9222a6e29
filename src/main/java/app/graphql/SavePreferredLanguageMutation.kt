/*
 * Describes the SavePreferredLanguage mutation, which carries one non-null preferredLanguage
 * string. Its response becomes PlayerSavePreferredLanguageData through PreferredLanguageAdapter2,
 * and document() always throws IllegalStateException.
 */
package app.graphql

import app.graphql.adapters.PreferredLanguageAdapter2
import g5.a_2
import g5.b_2
import g5.m_2
import g5.w_2
import k5.g_2
import com.apollographql.apollo3.api.CompiledField

data class SavePreferredLanguageMutation(
    val preferredLanguage: String
) : w_2<PlayerSavePreferredLanguageData> {
    override fun rootField(): CompiledField = compiledRoot("Mutation")

    override fun id(): String = "3f8c4e5e-7c41-42d4-9829-a18cf16e2fbc"
    override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = "SavePreferredLanguage"

    override fun adapter(): a_2<PlayerSavePreferredLanguageData> = b_2.d(PreferredLanguageAdapter2)

    override fun serializeVariables(writer: g_2, customScalarAdapters: m_2) {
        writer.name("preferredLanguage")
        // The value passed here is never null, because the property type is non-null.
        b_2.a.toJson(writer, customScalarAdapters, preferredLanguage)
    }
}
