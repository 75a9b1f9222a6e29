/*
 * Describes the RefreshAccount query, which sends a profile icon size and decodes the response
 * into AccountData through ListWrapperAdapter. The size defaults to SQUARE_320, is written as its
 * rawValue by serializeVariables, and is the only field used by equality, hashing and toString.
 * The query text is unavailable because document() always throws.
 */
package app.graphql

import app.artwork2.ProfileIconSize
import app.graphql.adapters.ListWrapperAdapter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import g5.Query
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

data class RefreshAccountQuery (
	val profileIconSize: ProfileIconSize = ProfileIconSize.SQUARE_320
) : Query<AccountData> {
	override fun rootField(): CompiledField = compiledRoot("Query")

	override fun id(): String {
		return "a29b5e84-e105-4038-8fef-a66923bb43e4"
	}

	override fun name(): String {
		return "RefreshAccount"
	}

	override fun document(): String {
		throw IllegalStateException(
				"The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
	}

	override fun adapter(): Adapter<AccountData> {
		return Adapters.d(ListWrapperAdapter, false)
	}

	/**
	 * Writes the variable name and then the enum's rawValue, not its Kotlin name, so a default
	 * instance sends the rawValue of SQUARE_320. The name call must come first.
	 */
	override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters): Unit {
		writer.name("profileIconSize")
		writer.value(profileIconSize.rawValue)
	}

	companion object {}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RefreshAccountQuery) return false
		if (this.profileIconSize != other.profileIconSize) return false
		return true
	}

	override fun hashCode(): Int {
		return profileIconSize.hashCode()
	}

	override fun toString(): String {
		// Builds text such as RefreshAccountQuery(profileIconSize=SQUARE_320) from the enum's
		// toString.
		val result = StringBuilder("RefreshAccountQuery(profileIconSize=")
		result.append(profileIconSize)
		result.append(')')
		return result.toString()
	}
}
