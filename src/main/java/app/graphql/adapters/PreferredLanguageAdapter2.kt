/*
 * Wraps the ngpPlayer_savePreferredLanguage response field into PlayerSavePreferredLanguageData
 * and back. Its contents go to SavePreferredLanguageResultAdapter through composed adapters.
 */
package app.graphql.adapters

import app.graphql.PlayerSavePreferredLanguageData
import app.graphql.PreferredLanguageResult
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object PreferredLanguageAdapter2 : a_2<PlayerSavePreferredLanguageData> {
    private val responseNames = listOf("ngpPlayer_savePreferredLanguage")

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): PlayerSavePreferredLanguageData {
        var savePreferredLanguage: PreferredLanguageResult? = null
        // Only index 0 is handled, and any other selectName result ends the loop. An absent field
        // therefore gives a null savePreferredLanguage rather than an error.
        while (true) {
            when (reader.selectName(responseNames)) {
                // The cast to PreferredLanguageResult? requires the composed adapter to produce
                // that type, otherwise ClassCastException is thrown.
                0 -> savePreferredLanguage = b_2.b(b_2.c(SavePreferredLanguageResultAdapter, true)).fromJson(
                        reader,
                        customScalarAdapters
                ) as PreferredLanguageResult?
                else -> break
            }
        }
        return PlayerSavePreferredLanguageData(savePreferredLanguage = savePreferredLanguage)
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: PlayerSavePreferredLanguageData) {
        writer.name("ngpPlayer_savePreferredLanguage")
        b_2.b(b_2.c(SavePreferredLanguageResultAdapter, true)).toJson(
                writer,
                customScalarAdapters,
                value.savePreferredLanguage
        )
    }
}
