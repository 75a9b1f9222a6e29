/*
 * Describes a mutation with three nullable string variables whose response becomes CheckAccessData
 * through CheckAccessAdapter. Every fixed string it uses comes from
 * UnityPlayerActivity.adjustValue at call time: the id, the name, the variable keys, the exception
 * message and the toString labels. serializeVariables writes the variables in the order first,
 * second, third, each as a key followed by its value.
 */
package app.graphql

import app.graphql.adapters.CheckAccessAdapter
import app.util.ToStringHelper
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import g5.w_2
import k5.g_2
import com.apollographql.apollo3.api.CompiledField

data class TripleStringMutation(
  val first: String?,
  val second: String?,
  val third: String?
) : w_2<CheckAccessData> {
  override fun rootField(): CompiledField = compiledRoot("Mutation")

  override fun id(): String = UnityPlayerActivity.adjustValue("564754040855535D5F5E480F504355555D42431159570A4C5204465C490E500F59010310")
  override fun document(): String = throw IllegalStateException(UnityPlayerActivity.adjustValue("3A1808411F1402170B4E1402021B0C020B064E070C124E1302081D1815094108130808521A1804124E0E1700000F04040E004F4730010B500A0400041504060B2118041C18230A111B1D080F1A4F14000646041F140B48470C144E0902144E0F0200164E1919"))

  override fun name(): String = UnityPlayerActivity.adjustValue("20171D220604040E330D1308121D")

  override fun adapter(): a_2<CheckAccessData> = b_2.d(CheckAccessAdapter)

  /**
   * Each value goes through b_2.i.toJson with the same customScalarAdapters. A null field is
   * handed over as it is, since no branch skips it.
   */
  override fun serializeVariables(writer: g_2, customScalarAdapters: m_2) {
    writer.name(UnityPlayerActivity.adjustValue("00171D35010A020B"))
    b_2.i.toJson(writer, customScalarAdapters, first)
    writer.name(UnityPlayerActivity.adjustValue("091100041C200406171D03390E050409"))
    b_2.i.toJson(writer, customScalarAdapters, second)
    writer.name(UnityPlayerActivity.adjustValue("091100041E0D061C210B031E08010F2E01"))
    b_2.i.toJson(writer, customScalarAdapters, third)
  }

  /**
   * Builds the text of first and second with append, then hands third and the closing ')' to
   * ToStringHelper.appendAndClose.
   */
  override fun toString(): String {
    return ToStringHelper.appendAndClose(StringBuilder(UnityPlayerActivity.adjustValue("20171D220604040E330D1308121D2C1211131A19020F460F001526011B080F53")).append(first).append(UnityPlayerActivity.adjustValue("42500A0003041524110D151E123A0E0C001C53")).append(second).append(UnityPlayerActivity.adjustValue("42500A000304170913172308121D08080B3B0A4D")), third, ')')
  }
}
