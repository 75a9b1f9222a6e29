/*
 * Describes the unlockAchievements mutation, which sends a list of AchievementUnlockInput values
 * under the variable name input. It decodes the reply into AchievementUnlockData through
 * AchievementUnlockAdapter2. Equality, hashing and toString depend only on that list. The
 * operation is identified by id() and name(), because document() always throws.
 */
package app.graphql

import app.adapter.UnlockAchievementInputAdapter
import app.artwork2.AchievementUnlockInput
import app.graphql.adapters.AchievementUnlockAdapter2
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import g5.Mutation
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

data class UnlockAchievementsMutation(
	val input: List<AchievementUnlockInput>
) : Mutation<AchievementUnlockData> {
	override fun rootField(): CompiledField = compiledRoot("Mutation")

	override fun id(): String {
		return "75e18246-79b2-4088-8ad8-48db12b89868"
	}

	override fun name(): String {
		return "unlockAchievements"
	}

	/**
	 * Always throws IllegalStateException, so the mutation text is never returned.
	 */
	override fun document(): String {
		throw IllegalStateException(
				"The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
	}

	override fun adapter(): Adapter<AchievementUnlockData> {
		return Adapters.d(AchievementUnlockAdapter2, false)
	}

	/**
	 * Writes the name input, then the whole list through UnlockAchievementInputAdapter. Adapters.a
	 * wraps that adapter so it accepts the list, and the name must be written first.
	 */
	override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters): Unit {
		writer.name("input")
		Adapters.a(Adapters.d(UnlockAchievementInputAdapter, false)).toJson(writer, adapters,
				input)
	}

	companion object {}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is UnlockAchievementsMutation) return false
		if (this.input != other.input) return false
		return true
	}

	/**
	 * List hashing is order-sensitive, so the same inputs in another order usually give a
	 * different hash.
	 */
	override fun hashCode(): Int {
		return input.hashCode()
	}

	override fun toString(): String {
		val result = StringBuilder("UnlockAchievementsMutation(input=")
		result.append(input)
		result.append(')')
		return result.toString()
	}
}
