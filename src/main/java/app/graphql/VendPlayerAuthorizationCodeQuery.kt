/*
 * Defines the query that takes one authorization code. serializeVariables writes the code as a
 * single string variable, and adapter() parses the reply into NgpDataWrapper through
 * ProgressSlotFieldAdapter. The variable name, id, name and text form all come from
 * UnityPlayerActivity.adjustValue calls with fixed arguments.
 */
package app.graphql

import app.graphql.adapters.ProgressSlotFieldAdapter
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import g5.Query
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

data class VendPlayerAuthorizationCodeQuery(
  val authorizationCode: String
) : Query<NgpDataWrapper> {
  /**
   * The variable name must be written before the value. The code itself is written with
   * Adapters.StringAdapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name(UnityPlayerActivity.adjustValue("1D1C021520000A00"))
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, authorizationCode)
  }

  override fun adapter(): Adapter<NgpDataWrapper> = Adapters.obj(ProgressSlotFieldAdapter, false)

  /**
   * Always throws IllegalStateException, and its message also comes from adjustValue.
   */
  override fun document(): String = throw IllegalStateException(UnityPlayerActivity.adjustValue("3A1808411F1402170B4E1402021B0C020B064E070C124E1302081D1815094108130808521A1804124E0E1700000F04040E004F4730010B500A0400041504060B2118041C18230A111B1D080F1A4F14000646041F140B48470C144E0902144E0F0200164E1919"))

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is app.graphql.VendPlayerAuthorizationCodeQuery) return false
    if (authorizationCode != other.authorizationCode) return false
    return true
  }

  /**
   * The hash rests only on authorizationCode, matching equals.
   */
  override fun hashCode(): Int = authorizationCode.hashCode()

  override fun rootField(): CompiledField = compiledRoot("Query")

  /**
   * The id and the name are both adjustValue results and are not written literally.
   */
  override fun id(): String = UnityPlayerActivity.adjustValue("08435903565255555F58420B54435551004543110C02594C500040564159045907505146")

  override fun name(): String = UnityPlayerActivity.adjustValue("20171D311C0E0017171D033F040F0534091D1A")

  override fun toString(): String =
      UnityPlayerActivity.adjustValue("20171D311C0E0017171D033F040F0534091D1A2118041C184F161E0104230003045A") + authorizationCode + ")"

  companion object
}
