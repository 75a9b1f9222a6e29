/*
 * Defines a GraphQL query whose only input is a list of feature strings and whose response is
 * parsed by PlayersAdapter into NgpPlayersData2. serializeVariables writes that list as one named
 * variable, adapter hands back the parser, and id and name identify the operation to the client.
 * The root field is Query, and document throws rather than returning any query text.
 */
package app.graphql

import app.graphql.adapters.PlayersAdapter
import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.CompiledField

data class QueryOperation(
  val features: List<String>,
) : g5.e0_2<NgpPlayersData2> {
  override fun serializeVariables(writer: k5.g_2, customScalarAdapters: g5.m_2) {
    // The variable name must be written first so the writer pairs it with the value below.
    writer.name(UnityPlayerActivity.adjustValue("1B030813270514"))
    // Writes the whole features list as that variable's JSON value, in list order.
    g5.b_2.a(g5.b_2.a)
        .toJson(writer, customScalarAdapters, features)
  }

  override fun adapter(): g5.a_2<NgpPlayersData2> = g5.b_2.d(PlayersAdapter, false, 1, null)

  /**
   * Any caller asking for the query text gets an IllegalStateException.
   */
  override fun document(): String = throw IllegalStateException(UnityPlayerActivity.adjustValue("3A1808411F1402170B4E1402021B0C020B064E070C124E1302081D1815094108130808521A1804124E0E1700000F04040E004F4730010B500A0400041504060B2118041C18230A111B1D080F1A4F14000646041F140B48470C144E0902144E0F0200164E1919").toString())

  override fun rootField(): CompiledField = compiledRoot("Query")

  override fun id(): String = UnityPlayerActivity.adjustValue("0F490B5208005E045F0F150F584355015C4B43120E530B4C505D4B0F495A560F03525245")

  override fun name(): String = UnityPlayerActivity.adjustValue("20171D3102001E00001D23020207000B")

  override fun toString(): String =
      UnityPlayerActivity.adjustValue("20171D3102001E00001D23020207000B34070B0214491B1202173B0A0350") + features + ")"

  companion object
}
