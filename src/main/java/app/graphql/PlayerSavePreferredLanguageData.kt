/*
 * Serves as mutation data for saving a preferred language. The result may be null, and toString
 * prints it under a prefixed field name.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class PlayerSavePreferredLanguageData(
    val savePreferredLanguage: PreferredLanguageResult?
) : Mutation.Data {
    override fun toString(): String = "Data(ngpPlayer_savePreferredLanguage=$savePreferredLanguage)"
}
