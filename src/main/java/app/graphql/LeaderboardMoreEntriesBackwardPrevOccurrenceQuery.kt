/*
 * Describes a query operation that takes a title, an optional rank and an optional tag, and yields
 * a DataWrapper2 result. The runtime gets the operation's identity from id and name, writes the
 * three arguments through serializeVariables, and reads the response with the adapter built from
 * ObjectWrapperAdapter. No document text is held, so callers must identify the operation by id
 * rather than by document.
 */
package app.graphql

import app.graphql.adapters.ObjectWrapperAdapter
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import g5.Query
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

data class LeaderboardMoreEntriesBackwardPrevOccurrenceQuery (
  val title: String,
  val rank: Int?,
  val tag: String?
) : Query<DataWrapper2> {
  /**
   * The root field is built by compiledRoot for the Query type.
   */
  override fun rootField(): CompiledField = compiledRoot("Query")

  override fun id(): String {
    return UnityPlayerActivity.adjustValue("5B420C0257045F005F5D470C56435556524343125C575A4C5F01170D410F020A50575D46")
  }

  override fun name(): String {
    return UnityPlayerActivity.adjustValue("22150C050B13050A131C14200E1C04220B061C1908122C00040E050F0209311C04112A110D051F130B0F0400")
  }

  /**
   * document always throws IllegalStateException, so no document text is available from this class.
   */
  override fun document(): String {
    throw IllegalStateException(UnityPlayerActivity.adjustValue("3A1808411F1402170B4E1402021B0C020B064E070C124E1302081D1815094108130808521A1804124E0E1700000F04040E004F4730010B500A0400041504060B2118041C18230A111B1D080F1A4F14000646041F140B48470C144E0902144E0F0200164E1919").toString())
  }

  /**
   * Writes the three arguments as named JSON entries in a fixed order. Each entry name comes from
   * adjustValue, and each value is written by the matching Adapters entry.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name(UnityPlayerActivity.adjustValue("02150C050B13050A131C1423000304"))
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, title)
    writer.name(UnityPlayerActivity.adjustValue("02111E15"))
    // rank and tag use the nullable adapters, so a null value for either is handed to the writer
    // instead of going through the non-null StringAdapter used for title.
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, rank)
    writer.name(UnityPlayerActivity.adjustValue("0C150B0E1C04"))
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, tag)
  }

  override fun adapter(): Adapter<DataWrapper2> {
    // Adapters.obj wraps ObjectWrapperAdapter, and the resulting adapter turns the response object
    // into a DataWrapper2.
    return Adapters.obj(ObjectWrapperAdapter)
  }

  override fun toString(): String {
    return StringBuilder(UnityPlayerActivity.adjustValue("22150C050B13050A131C14200E1C04220B061C1908122C00040E050F0209311C04112A110D051F130B0F0400231B151F18460D0204160B020F0E0F13032B13031550"))
      .append(title).append(UnityPlayerActivity.adjustValue("425001001D155A")).append(rank)
      .append(UnityPlayerActivity.adjustValue("42500F04080E15004F")).append(tag).append(')').toString()
  }

  companion object {
  }
}
