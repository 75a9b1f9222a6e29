/*
 * Describes one GraphQL mutation that accepts a friendship invitation. It gives the operation's id
 * and name and writes its single input variable. It returns the adapter that reads the reply into
 * AcceptInvitationData.
 */
package app.graphql

import app.artwork2.NGPFriendshipAcceptInvitationInput
import app.graphql.adapters.AcceptInvitationAdapter
import app.adapter.WrapperAdapter
import g5.CustomScalarAdapters
import g5.Mutation
import g5.obj
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

data class AcceptInvitationMutation(
	val input: NGPFriendshipAcceptInvitationInput
) : Mutation<AcceptInvitationData> {
	override fun rootField(): CompiledField = compiledRoot("Mutation")

	override fun id() = "b763512c-957d-4b67-aecb-2c789e1a288c"

	override fun name() = "NgpFriendshipAcceptInvitation"

	/**
	 * Writes only the input key; WrapperAdapter.obj() then serializes the whole input object as
	 * that key's value.
	 */
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		writer.name("input")
		WrapperAdapter.obj()
				.toJson(writer, customScalarAdapters, input)
	}

	override fun adapter() = AcceptInvitationAdapter.obj()

	/**
	 * Always throws, because this class keeps no document text; no caller may rely on it.
	 */
	override fun document() = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it".toString())

	override fun toString() = "NgpFriendshipAcceptInvitationMutation(input=$input)"
}
