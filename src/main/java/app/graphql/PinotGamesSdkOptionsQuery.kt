/*
 * Describes a persisted GraphQL query that takes a lookup key, an optional cursor and two artwork
 * parameter sets. writeParams from SectionParamsAdapter serializes the variables from this query.
 * The reply is read by PinotSectionEdgeByIdAdapter wrapped through g5.b_2.d. Its id, its name, its
 * document error and its toString labels all come from UnityPlayerActivity.adjustValue, computed
 * at each call.
 */
package app.graphql

import app.artwork2.ArtworkParams
import app.graphql.adapters.PinotSectionEdgeByIdAdapter
import app.graphql.adapters.SectionParamsAdapter.Companion.writeParams
import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.CompiledField

class PinotGamesSdkOptionsQuery(
  val cursor: String?,
  val lookupKey: String,
  val primaryImageParams: ArtworkParams,
  val secondaryImageParams: ArtworkParams
) : g5.e0_2<PayloadWrapper3> {
  override fun name(): String = OPERATION_NAME

  override fun document(): String =
      throw IllegalStateException(UnityPlayerActivity.adjustValue("3A1808411F1402170B4E1402021B0C020B064E070C124E1302081D1815094108130808521A1804124E0E1700000F04040E004F4730010B500A0400041504060B2118041C18230A111B1D080F1A4F14000646041F140B48470C144E0902144E0F0200164E1919"))

  override fun serializeVariables(writer: k5.g_2, customScalarAdapters: g5.m_2) {
    writeParams(writer, customScalarAdapters, this)
  }

  override fun adapter(): g5.a_2<PayloadWrapper3> = g5.b_2.d(PinotSectionEdgeByIdAdapter, false, 1, null)

  override fun rootField(): CompiledField = compiledRoot("Query")

  override fun id(): String = OPERATION_ID

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PinotGamesSdkOptionsQuery) {
      return false
    }
    // The fixed 10 and the empty slot in hashCode are the same for every instance. Leaving them
    // out here still lets equal objects hash alike.
    return other.cursor == this.cursor && other.lookupKey ==
        this.lookupKey && other.primaryImageParams == this.primaryImageParams &&
        other.secondaryImageParams == this.secondaryImageParams
  }

  override fun hashCode(): Int {
    // the query carries a fixed value of 10
    var result = 10.hashCode()
    // With a null cursor the running value goes 10, then 31*10+0 = 310, then 31*310 = 9610, before
    // the lookup key hash is added.
    result = 31 * result + (cursor?.hashCode() ?: 0)
    // a field that is always null hashes to 0
    result = 31 * result
    result = 31 * result + lookupKey.hashCode()
    result = 31 * result + primaryImageParams.hashCode()
    result = 31 * result + secondaryImageParams.hashCode()
    return result
  }

  /**
   * Appends cursor, lookupKey, primaryImageParams and secondaryImageParams in that order, each
   * after an adjustValue label, and closes with a parenthesis; a null cursor prints as null.
   */
  override fun toString(): String =
      StringBuilder(UnityPlayerActivity.adjustValue("3E19030E1A32020606071F03240A0602270B27143C140B131E4D11011C1E5C5F514B4517000404151722121701010250"))
          .append(cursor)
          .append(UnityPlayerActivity.adjustValue("42501E040D150E0A1C38151F12070E09581C1B1C014D4E12020606071F03240A06022C1653"))
          .append(lookupKey).append(UnityPlayerActivity.adjustValue("4250040C0F060235131C110012280E15271D16111F1553"))
          .append(primaryImageParams).append(UnityPlayerActivity.adjustValue("4250040C0F060235131C110012280E1524021E390E0E005C"))
          .append(secondaryImageParams).append(')').toString()

  /**
   * Both getters recompute their value through adjustValue on each access.
   */
  companion object {
    val OPERATION_ID: String
      get() = UnityPlayerActivity.adjustValue("5A480B57575851525F08495F574355555240434959570D4C5E5D455A435E045800055214")

    val OPERATION_NAME: String
      get() = UnityPlayerActivity.adjustValue("3E19030E1A32020606071F03240A0602270B2714")
  }
}
