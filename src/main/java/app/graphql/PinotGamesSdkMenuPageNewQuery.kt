/*
 * Defines the menu-page query. Its four properties feed serializeVariables, which hands the whole
 * object to PageQueryVariablesAdapter. adapter() parses the response into HomePageData through
 * HomePageAssetsAdapter. Rows and cols are fixed at 10, and entityCursor, pageVersion and
 * sectionVersion are fixed at null. hashCode and toString treat these fixed values as constants.
 * The query text cannot be obtained from document(), so callers are left with id() and name().
 */
package app.graphql

import app.artwork2.ArtworkParams
import app.artwork2.PinotGamesSdkHomeRequestOptionsInput
import app.graphql.adapters.HomePageAssetsAdapter
import app.graphql.adapters.PageQueryVariablesAdapter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import g5.Query
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

data class PinotGamesSdkMenuPageNewQuery(
  val options: PinotGamesSdkHomeRequestOptionsInput?,
  val rowCursor: String?,
  val imageParamsForBoxart: ArtworkParams,
  val imageParamsForAppIcon: ArtworkParams
) : Query<HomePageData> {
  /**
   * All writing is delegated. The whole query object is passed in, so the adapter reads the
   * properties it needs.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PageQueryVariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  /**
   * The second argument to Adapters.obj is false here, matching the other operations in this
   * package.
   */
  override fun adapter(): Adapter<HomePageData> = Adapters.obj(HomePageAssetsAdapter, false)

  /**
   * Always throws IllegalStateException, so any path that asks for the query text fails at this
   * point.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is app.graphql.PinotGamesSdkMenuPageNewQuery) return false
    if (options != other.options) return false
    if (rowCursor != other.rowCursor) return false
    if (imageParamsForBoxart != other.imageParamsForBoxart) return false
    if (imageParamsForAppIcon != other.imageParamsForAppIcon) return false
    return true
  }

  /**
   * Folds nine variables in order, with the fixed ones as constants. With options and rowCursor
   * null, the value goes 0, then 10, 320, 9920, and then three bare multiplies reach 295526720.
   * The two artwork hashes are folded in after that, and Int overflow wraps.
   */
  override fun hashCode(): Int {
    var result = options?.hashCode() ?: 0
    // rows and cols are always 10
    result = 31 * result + 10
    result = 31 * result + 10
    result = 31 * result + (rowCursor?.hashCode() ?: 0)
    // entityCursor, pageVersion and sectionVersion are always null
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result + imageParamsForBoxart.hashCode()
    result = 31 * result + imageParamsForAppIcon.hashCode()
    return result
  }

  /**
   * The root field is built by compiledRoot with the fixed type name Query.
   */
  override fun rootField(): CompiledField = compiledRoot("Query")

  override fun id(): String = "05479453-4e6e-4ef1-9d5a-e67bd7cc27e0"

  override fun name(): String = "pinotGamesSdkMenuPageNew"

  /**
   * Prints the fixed values as well, so logs show the full variable set even though only four
   * values are stored.
   */
  override fun toString(): String = "PinotGamesSdkMenuPageNewQuery(options=${options}, rows=10, cols=10, rowCursor=${rowCursor}, entityCursor=null, pageVersion=null, sectionVersion=null, imageParamsForBoxart=$imageParamsForBoxart, imageParamsForAppIcon=$imageParamsForAppIcon)"

  companion object
}
