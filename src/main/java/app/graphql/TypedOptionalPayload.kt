/*
 * Pairs a required type name with an optional MoreEntries2 payload.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class TypedOptionalPayload(
	val typename: String,
	val payload: MoreEntries2?
) {
	/**
	 * Appends each field after its adjustValue label; a null payload appears as null.
	 */
	override fun toString() =
			StringBuilder(UnityPlayerActivity.adjustValue("211E23263E2D0204160B020F0E0F13034D1C0F1D085C"))
					.append(typename)
					.append(UnityPlayerActivity.adjustValue("4250000E1C04220B061C19081253"))
					.append(payload)
					.append(')')
					.toString()
}
