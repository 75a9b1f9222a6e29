/*
 * Describes the NgpPlayerPrivacyBlocks query, which sends no variables and decodes its response
 * into CurrentPlayerData3 through CurrentPlayerAdapter4. The operation is identified by the fixed
 * id() and name() strings, because document() always throws.
 */
package app.graphql

import app.graphql.adapters.CurrentPlayerAdapter4
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import g5.Query
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

/**
 * A plain class without an equals override, so two instances are equal only when they are the same
 * object.
 */
class NgpPlayerPrivacyBlocksQuery : Query<CurrentPlayerData3> {
	override fun rootField(): CompiledField = compiledRoot("Query")

	override fun id(): String {
		return "cbe59b00-14ca-42be-9d76-cd2b8cb93c94"
	}

	override fun name(): String {
		return "NgpPlayerPrivacyBlocks"
	}

	/**
	 * Always throws IllegalStateException, so the operation text is never returned.
	 */
	override fun document(): String {
		throw IllegalStateException(
				"The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
	}

	override fun adapter(): Adapter<CurrentPlayerData3> {
		return Adapters.d(CurrentPlayerAdapter4, false)
	}

	override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters): Unit {
		// operation has no variables
	}

	companion object
}
