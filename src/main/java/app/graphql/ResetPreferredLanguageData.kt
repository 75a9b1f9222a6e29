package app.graphql

data class ResetPreferredLanguageData(
	val resetPreferredLanguage: PlayerResetPreferredLanguageResult?
) : g5.a0_2.a_2 {
	/**
	 * The log label uses the ngpPlayer_resetPreferredLanguage field name, not the property name.
	 */
	override fun toString() = "Data(ngpPlayer_resetPreferredLanguage=$resetPreferredLanguage)"
}
