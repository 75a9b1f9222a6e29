/*
 * Sends a mutation whose single variable is an AddPlayerBlockInput, and reads the reply as
 * AddPlayerBlockData through SingleObjectAdapter. serializeVariables writes one variable name,
 * then the input object under it. That name and the strings returned by id, name and toString all
 * come from UnityPlayerActivity.adjustValue applied to literals. Equality and hashing depend on
 * the mutation field alone.
 */
package app.graphql

import app.adapter.SingleValueAdapter
import app.artwork2.AddPlayerBlockInput
import app.graphql.adapters.SingleObjectAdapter
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.CustomScalarAdapters
import g5.Mutation
import g5.obj
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

class AddPlayerBlockMutation(
  val mutation: AddPlayerBlockInput
) : Mutation<AddPlayerBlockData> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The name has to be written before the value, because the JSON writer pairs each value with
    // the name written just before it.
    writer.name(UnityPlayerActivity.adjustValue("071E1D141A"))
    SingleValueAdapter.obj().toJson(writer, customScalarAdapters, mutation)
  }

  override fun adapter(): Adapter<AddPlayerBlockData> = SingleObjectAdapter.obj()

  /**
   * Always throws, so callers cannot get operation text from here and must rely on id and name.
   */
  override fun document(): String = throw IllegalStateException(UnityPlayerActivity.adjustValue("3A1808411F1402170B4E1402021B0C020B064E070C124E1302081D1815094108130808521A1804124E0E1700000F04040E004F4730010B500A0400041504060B2118041C18230A111B1D080F1A4F14000646041F140B48470C144E0902144E0F0200164E1919"))

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddPlayerBlockMutation) return false
    if (mutation != other.mutation) return false
    return true
  }

  override fun hashCode(): Int = mutation.hashCode()

  override fun rootField(): CompiledField = compiledRoot("Mutation")

  override fun id(): String = UnityPlayerActivity.adjustValue("584409555E5854005F08135B54435503574543125C53584C5F514758165F075F02545616")

  override fun name(): String = UnityPlayerActivity.adjustValue("20171D3102001E00003E0204170F021E24160A32010E0D0A")

  override fun toString(): String = UnityPlayerActivity.adjustValue("20171D3102001E00003E0204170F021E24160A32010E0D0A2A10060F04040E00490E0B021B0450") + mutation + ")"
}
