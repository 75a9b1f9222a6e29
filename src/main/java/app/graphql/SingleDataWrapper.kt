/*
 * Wraps one nullable TaggedReference as mutation data; toString joins a label from
 * UnityPlayerActivity.adjustValue, the data and a closing parenthesis.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Mutation

data class SingleDataWrapper(
	val data: TaggedReference?
) : Mutation.Data {
	override fun toString() =
			StringBuilder(UnityPlayerActivity.adjustValue("2A111900460F0015213D3F210E09080958"))
					.append(data)
					.append(')')
					.toString()
}
