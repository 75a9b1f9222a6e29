/*
 * Converts ResetPreferredLanguageSuccess to and from an object with one required string,
 * preferredLanguageForGame.
 */
package app.graphql.adapters

import app.graphql.ResetPreferredLanguageSuccess
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object PreferredLanguageAdapter : Adapter<ResetPreferredLanguageSuccess> {
    private val responseNames: List<String> = listOf("preferredLanguageForGame")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPreferredLanguageSuccess {
        var preferredLanguageForGame: String? = null
        // Repeated occurrences overwrite each other, so the last one read is kept.
        while (reader.selectName(responseNames) == 0) {
            preferredLanguageForGame = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The field is required: if the response lacks preferredLanguageForGame, the loop never
        // assigns it and !! throws NullPointerException instead of returning a result.
        return ResetPreferredLanguageSuccess(preferredLanguageForGame = preferredLanguageForGame!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetPreferredLanguageSuccess) {
        writer.name("preferredLanguageForGame")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)
    }
}
