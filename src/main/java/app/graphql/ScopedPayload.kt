/*
 * Holds a key and a value, both required, plus optional localized details.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class ScopedPayload(
	val key: String,
	val value: String,
	val details: LocalizedDescription?
) {
	/**
	 * Builds its text by putting a label string from UnityPlayerActivity.adjustValue before each
	 * field and closing with a parenthesis; null details print as null.
	 */
	override fun toString() =
			StringBuilder(UnityPlayerActivity.adjustValue("211E23263E3112071E071338120B13290A06281F180F0A2415171D1C58323E1A1817001C0F1D085C"))
					.append(key)
					.append(UnityPlayerActivity.adjustValue("425018120B132E014F"))
					.append(value)
					.append(UnityPlayerActivity.adjustValue("4250010E0D000B0C080B1429041D02150C021A19020F53"))
					.append(details)
					.append(')')
					.toString()
}
