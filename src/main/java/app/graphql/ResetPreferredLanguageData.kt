/*
 * Wraps the nullable result of a preferred-language reset as the data a GraphQL mutation returns.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class ResetPreferredLanguageData(
	val resetPreferredLanguage: PlayerResetPreferredLanguageResult?
) : Mutation.Data {
	override fun toString() = "Data(ngpPlayer_resetPreferredLanguage=$resetPreferredLanguage)"
}
