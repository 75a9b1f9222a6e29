/*
 * Describes a GraphQL logout mutation that sends no variables and reads its reply through
 * ItemWrapperAdapter into NgpAccessData.
 */
package app.graphql

import app.graphql.adapters.ItemWrapperAdapter
import g5.CustomScalarAdapters
import g5.Mutation
import g5.obj
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

class LogoutMutation : Mutation<NgpAccessData> {
	override fun rootField(): CompiledField = compiledRoot("Mutation")

	override fun id() = "97d6933c-a322-4ef2-bafe-c3f268813608"

	override fun name() = "NgpLogout"

	/**
	 * Writes nothing, because this operation takes no input.
	 */
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit

	override fun adapter() = ItemWrapperAdapter.obj()

	/**
	 * Always throws, because this operation keeps no document text.
	 */
	override fun document() = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it".toString())
}
