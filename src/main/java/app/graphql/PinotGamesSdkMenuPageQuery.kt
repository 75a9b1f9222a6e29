/*
 * Describes a persisted GraphQL menu-page query built from an optional count, two artwork
 * parameter sets and capability options. Variable writing is delegated to writeFields for the
 * whole query. The reply is read by NestedObjectAdapter wrapped through g5.b_2.d. equals compares
 * all four constructor values, while hashCode and toString also include a fixed empty cursor slot.
 */
package app.graphql

import app.artwork2.ArtworkParams
import app.artwork2.CapabilityParams
import app.graphql.adapters.NestedObjectAdapter
import app.graphql.adapters.AbstractDataWriter.Companion.writeFields
import com.apollographql.apollo3.api.CompiledField

class PinotGamesSdkMenuPageQuery(
  val first: Int?,
  val imageParamsForGamesIcon: ArtworkParams,
  val imageParamsForBanner: ArtworkParams,
  val pinotGamesSdkRequestOptionsInput: CapabilityParams
) : g5.e0_2<PinotMenuPageData> {
  override fun name(): String = OPERATION_NAME

  override fun document(): String =
      throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * writeFields reads the properties from this query itself, so the set and order of the written
   * variables are decided there.
   */
  override fun serializeVariables(writer: k5.g_2, customScalarAdapters: g5.m_2) {
    writeFields(writer, customScalarAdapters, this)
  }

  override fun adapter(): g5.a_2<PinotMenuPageData> = g5.b_2.d(NestedObjectAdapter, false, 1, null)

  override fun rootField(): CompiledField = compiledRoot("Query")

  override fun id(): String = OPERATION_ID

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PinotGamesSdkMenuPageQuery) {
      return false
    }
    return other.first == this.first && other.imageParamsForGamesIcon ==
        this.imageParamsForGamesIcon && other.imageParamsForBanner == this.imageParamsForBanner &&
        other.pinotGamesSdkRequestOptionsInput == this.pinotGamesSdkRequestOptionsInput
  }

  override fun hashCode(): Int {
    // A null first contributes 0, so first = null and first = 0 start from the same hash.
    var result = first?.hashCode() ?: 0
    // the entity cursor is always null and hashes to 0
    result = 31 * result
    result = 31 * result + imageParamsForGamesIcon.hashCode()
    result = 31 * result + imageParamsForBanner.hashCode()
    // only the wrapped value of the request options is hashed
    result = 31 * result + pinotGamesSdkRequestOptionsInput.capabilities.hashCode()
    return result
  }

  /**
   * Labels first as first_entities and prints a literal entityCursor=null that no property backs.
   */
  override fun toString(): String =
      "PinotGamesSdkMenuPageQuery(first_entities=$first, entityCursor=null, imageParamsForGamesIcon=$imageParamsForGamesIcon" +
          ", imageParamsForBanner=$imageParamsForBanner, pinotGamesSdkRequestOptionsInput=$pinotGamesSdkRequestOptionsInput)"

  companion object {
    val OPERATION_ID: String = "1207d7b3-49b1-4f0c-b8b3-faba62c29728"

    val OPERATION_NAME: String = "PinotGamesSdkMenuPage"
  }
}
