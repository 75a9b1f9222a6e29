package app.graphql

import com.apollographql.apollo3.api.Operation

data class ResetPreferredLanguageData(
	val resetPreferredLanguage: PlayerResetPreferredLanguageResult?
) : Operation.Data {
	/**
	 * The log label uses the ngpPlayer_resetPreferredLanguage field name, not the property name.
	 */
	override fun toString() = "Data(ngpPlayer_resetPreferredLanguage=$resetPreferredLanguage)"
}
