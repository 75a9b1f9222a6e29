/*
 * Describes a mutation that sends a list of AchievementMarkAsReadInput items and decodes the reply
 * into UnlockedAchievementsData through ListWrapperAdapter2. A caller identifies the operation by
 * id() and name(), writes its variables with serializeVariables and parses the response with
 * adapter(). The id, name and variable name are produced at run time by
 * UnityPlayerActivity.adjustValue. The operation text cannot be fetched because document() always
 * throws.
 */
package app.graphql

import app.adapter.AchievementInputAdapter
import app.artwork2.AchievementMarkAsReadInput
import app.graphql.adapters.ListWrapperAdapter2
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import g5.Mutation
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

data class ListInputMutation(
	val items: List<AchievementMarkAsReadInput>
) : Mutation<UnlockedAchievementsData> {
	override fun rootField(): CompiledField = compiledRoot("Mutation")

	override fun id(): String {
		return UnityPlayerActivity.adjustValue("0C415C045D56065D5F08135455435554534143110C050B4C55041708155D545C51575341")
	}

	override fun name(): String = UnityPlayerActivity.adjustValue("03111F0A2F020F0C171815000400151424013C150C05")

	/**
	 * Always throws IllegalStateException, so callers must not depend on the operation text.
	 */
	override fun document(): String = throw IllegalStateException(UnityPlayerActivity.adjustValue("3A1808411F1402170B4E1402021B0C020B064E070C124E1302081D1815094108130808521A1804124E0E1700000F04040E004F4730010B500A0400041504060B2118041C18230A111B1D080F1A4F14000646041F140B48470C144E0902144E0F0200164E1919"))

	override fun adapter(): Adapter<UnlockedAchievementsData> {
		return Adapters.d(ListWrapperAdapter2, false)
	}

	/**
	 * Writes one variable name from adjustValue, then the whole items list. Adapters.a wraps the
	 * per-item AchievementInputAdapter into an adapter that accepts the list. The name must be
	 * written before its value.
	 */
	override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters): Unit {
		writer.name(UnityPlayerActivity.adjustValue("071E1D141A"))
		Adapters.a(Adapters.d(AchievementInputAdapter, false)).toJson(writer, adapters, items)
	}

	companion object {}

	/**
	 * Only items decides equality, so two mutations with equal lists in the same order are equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ListInputMutation) return false
		if (this.items != other.items) return false
		return true
	}

	override fun hashCode(): Int {
		return items.hashCode()
	}

	override fun toString(): String {
		// Starts from a fixed prefix produced by adjustValue, then appends the list and a closing
		// parenthesis.
		val result = StringBuilder(UnityPlayerActivity.adjustValue("23111F0A2F020F0C171815000400151424013C150C052314130406071F0349070F17100653"))
		result.append(items)
		result.append(')')
		return result.toString()
	}
}
