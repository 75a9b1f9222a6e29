/*
 * Defines a mutation with no variables whose response CreateSsoTokenAdapter parses into
 * CreateSsoTokenData. Its name and id are not literals; they come from
 * UnityPlayerActivity.adjustValue each time they are called. The root field is compiled from
 * Mutation, as in the other mutations.
 */
package app.graphql

import app.graphql.adapters.CreateSsoTokenAdapter
import com.unity3d.player.UnityPlayerActivity
import g5.CustomScalarAdapters
import g5.Mutation
import g5.obj
import com.apollographql.apollo3.api.CompiledField

class OperationMutation: Mutation<CreateSsoTokenData> {

  /**
   * Writes nothing, because this operation takes no variables.
   */
  override fun serializeVariables(
    writer: k5.JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) = Unit

  override fun adapter(): g5.Adapter<CreateSsoTokenData> = CreateSsoTokenAdapter.obj()

  override fun name(): String = UnityPlayerActivity.adjustValue("20171D221C040611173D232235010A020B")

  override fun rootField(): CompiledField = compiledRoot("Mutation")

  override fun id(): String = UnityPlayerActivity.adjustValue("564455580A5006075F0A140F50435551564B43125B03594C5F07135F425D035803020314")

  /**
   * Always throws IllegalStateException with message text from adjustValue and never returns a
   * document.
   */
  override fun document(): String = error(UnityPlayerActivity.adjustValue("3A1808411F1402170B4E1402021B0C020B064E070C124E1302081D1815094108130808521A1804124E0E1700000F04040E004F4730010B500A0400041504060B2118041C18230A111B1D080F1A4F14000646041F140B48470C144E0902144E0F0200164E1919"))
}
