/*
 * Describes a persisted GraphQL query with no variables whose reply is read by
 * CurrentPlayerAdapter5. Its id, its name and its document error message come from
 * UnityPlayerActivity.adjustValue rather than literals.
 */
package app.graphql

import app.graphql.adapters.CurrentPlayerAdapter5
import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.CompiledField

/**
 * This class overrides neither equals nor hashCode, so two instances compare by identity.
 */
class ParameterlessQuery : g5.e0_2<CurrentPlayerData> {
  override fun name(): String = OPERATION_NAME

  /**
   * Always throws; this class provides no query text.
   */
  override fun document(): String =
      throw IllegalStateException(UnityPlayerActivity.adjustValue("3A1808411F1402170B4E1402021B0C020B064E070C124E1302081D1815094108130808521A1804124E0E1700000F04040E004F4730010B500A0400041504060B2118041C18230A111B1D080F1A4F14000646041F140B48470C144E0902144E0F0200164E1919"))

  override fun serializeVariables(writer: k5.g_2, customScalarAdapters: g5.m_2) {
    // no variables to write
  }

  override fun adapter(): g5.a_2<CurrentPlayerData> = g5.b_2.d(CurrentPlayerAdapter5, false, 1, null)

  override fun rootField(): CompiledField = compiledRoot("Query")

  override fun id(): String = OPERATION_ID

  /**
   * These getters rerun adjustValue on every access instead of storing a value.
   */
  companion object {
    val OPERATION_ID: String
      get() = UnityPlayerActivity.adjustValue("0C4754055B5251015F56135E0743555F0143434808515C4C5507455D495E500C07505D4A")

    val OPERATION_NAME: String
      get() = UnityPlayerActivity.adjustValue("20171D271C08020B161D18041128130E001C0A03")
  }
}
