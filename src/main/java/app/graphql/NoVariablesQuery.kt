/*
 * Defines a GraphQL query that takes no variables. Its id and name come from
 * UnityPlayerActivity.adjustValue, and CurrentPlayerAdapter turns the response into DataWrapper.
 * document always throws, so only id and name identify the operation.
 */
package app.graphql

import app.graphql.adapters.CurrentPlayerAdapter
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.CustomScalarAdapters
import g5.Query
import g5.obj
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

class NoVariablesQuery : Query<DataWrapper> {
    override fun rootField(): CompiledField = compiledRoot("Query")

    override fun id(): String = UnityPlayerActivity.adjustValue("0F165A53080252065F5C11080743555E511143125E005D4C505C4B571108525A51570643")

    override fun name(): String = UnityPlayerActivity.adjustValue("20000A311C08110411172308151A080902")

    override fun adapter(): Adapter<DataWrapper> = CurrentPlayerAdapter.obj()

    /**
     * Left empty because the operation has no variables, so nothing is written to the writer.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
    }

    override fun document(): String = throw IllegalStateException(UnityPlayerActivity.adjustValue("3A1808411F1402170B4E1402021B0C020B064E070C124E1302081D1815094108130808521A1804124E0E1700000F04040E004F4730010B500A0400041504060B2118041C18230A111B1D080F1A4F14000646041F140B48470C144E0902144E0F0200164E1919").toString())

    companion object
}
