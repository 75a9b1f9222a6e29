/*
 * GraphQL query operation with no variables whose response is read through
 * CurrentPlatformGameAdapter; its id and name strings come from adjustValue on each call, and
 * asking for its document text always throws.
 */
package app.graphql

import app.graphql.adapters.CurrentPlatformGameAdapter
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.e0_2
import g5.m_2
import k5.g_2
import com.apollographql.apollo3.api.CompiledField

class EmptyOperationQuery : e0_2<ValueHolder> {
  // The operation takes no variables, so nothing is written.
  override fun serializeVariables(writer: g_2, customScalarAdapters: m_2) {
  }

  override fun adapter(): a_2<ValueHolder> = b_2.d(CurrentPlatformGameAdapter, false)

  override fun document(): String {
    // error() throws IllegalStateException with the adjustValue text as its message, so any caller
    // reading document() fails.
    error(UnityPlayerActivity.adjustValue("3A1808411F1402170B4E1402021B0C020B064E070C124E1302081D1815094108130808521A1804124E0E1700000F04040E004F4730010B500A0400041504060B2118041C18230A111B1D080F1A4F14000646041F140B48470C144E0902144E0F0200164E1919"))
  }

  override fun rootField(): CompiledField = compiledRoot("Query")

  override fun id(): String = UnityPlayerActivity.adjustValue("0F455D030F545F075F5A480E57435504571743495E560B4C06564656445E005E54535041")

  override fun name(): String = UnityPlayerActivity.adjustValue("20171D221B1315001C1A2001001A0708171F29110004")
}
