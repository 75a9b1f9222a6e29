/*
 * Describes a GraphQL query that carries one optional SdkConfigParams variable and reads its reply
 * through ItemWrapperAdapter2 into SdkConfigData. Its id, name, variable key and error text all
 * come from UnityPlayerActivity.adjustValue, not from plain literals.
 */
package app.graphql

import app.artwork2.SdkConfigParams
import app.adapter.AndroidParamsAdapter
import app.graphql.adapters.ItemWrapperAdapter2
import com.unity3d.player.UnityPlayerActivity
import g5.CustomScalarAdapters
import g5.Query
import g5.b
import g5.obj
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

data class SingleInputQuery(
	val variables: SdkConfigParams?
) : Query<SdkConfigData> {
	override fun rootField(): CompiledField = compiledRoot("Query")

	override fun id() = UnityPlayerActivity.adjustValue("5F445B075A0506505F0F44595843555F011643125F53574C5E54430F4959590F0557554B")

	override fun name() = UnityPlayerActivity.adjustValue("20171D320A0A240A1C08190A")

	/**
	 * Writes the variable's key from adjustValue, then passes the params, which may be null, to
	 * the adapter from AndroidParamsAdapter.obj().b().
	 */
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		writer.name(UnityPlayerActivity.adjustValue("1E111F000312"))
		AndroidParamsAdapter.obj().b()
				.toJson(writer, customScalarAdapters, variables)
	}

	override fun adapter() = ItemWrapperAdapter2.obj()

	/**
	 * Always throws, because this operation keeps no document text.
	 */
	override fun document() = throw IllegalStateException(UnityPlayerActivity.adjustValue("3A1808411F1402170B4E1402021B0C020B064E070C124E1302081D1815094108130808521A1804124E0E1700000F04040E004F4730010B500A0400041504060B2118041C18230A111B1D080F1A4F14000646041F140B48470C144E0902144E0F0200164E1919").toString())

	/**
	 * Builds the text from an adjustValue label, the variables and a closing parenthesis.
	 */
	override fun toString() =
			StringBuilder(UnityPlayerActivity.adjustValue("20171D320A0A240A1C08190A301B04151C5A1E111F0003125A"))
					.append(variables)
					.append(')')
					.toString()
}
