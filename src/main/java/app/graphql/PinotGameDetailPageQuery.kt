/*
 * Query for one game's detail page. It sends a gameId and four ArtworkParams sets, one per image
 * slot, and reads the reply as GameListData through GamesAdapter. serializeVariables hands the
 * whole query to PayloadFieldsWriter.writeFields, so the names, order and format of the variables
 * on the wire are decided there, not in this class. Equality, hashing and toString cover all five
 * fields.
 */
package app.graphql

import app.artwork2.ArtworkParams
import app.graphql.adapters.GamesAdapter
import app.graphql.adapters.PayloadFieldsWriter
import g5.Adapter
import g5.CustomScalarAdapters
import g5.Query
import g5.obj
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

class PinotGameDetailPageQuery(
  val gameId: Int,
  val imageParamsForGamesIcon: ArtworkParams,
  val imageParamsForGamesBillboardBackground: ArtworkParams,
  val imageParamsForLandscapeGamesBillboardBackground: ArtworkParams,
  val imageParamsForGamesTrailerStillImage: ArtworkParams
) : Query<GameListData> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PayloadFieldsWriter.writeFields(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<GameListData> = GamesAdapter.obj()

  /**
   * Always throws IllegalStateException, so callers have to use id and name rather than any
   * operation text.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotGameDetailPageQuery) return false
    if (gameId != other.gameId) return false
    if (imageParamsForGamesIcon != other.imageParamsForGamesIcon) return false
    if (imageParamsForGamesBillboardBackground != other.imageParamsForGamesBillboardBackground) return false
    if (imageParamsForLandscapeGamesBillboardBackground != other.imageParamsForLandscapeGamesBillboardBackground) return false
    if (imageParamsForGamesTrailerStillImage != other.imageParamsForGamesTrailerStillImage) return false
    return true
  }

  /**
   * Order matters here: each step multiplies by 31, so swapping two ArtworkParams values usually
   * changes the hash. An Int hashes to its own value, so with gameId 1 and every ArtworkParams
   * hashing to 0 the result is 1*31^4 = 923521.
   */
  override fun hashCode(): Int {
    var hash = gameId.hashCode()
    hash = 31 * hash + imageParamsForGamesIcon.hashCode()
    hash = 31 * hash + imageParamsForGamesBillboardBackground.hashCode()
    hash = 31 * hash + imageParamsForLandscapeGamesBillboardBackground.hashCode()
    hash = 31 * hash + imageParamsForGamesTrailerStillImage.hashCode()
    return hash
  }

  override fun rootField(): CompiledField = compiledRoot("Query")

  override fun id(): String = "8e1cadd8-85b1-460b-aaeb-a545f67afb5e"

  override fun name(): String = "pinotGameDetailPage"

  override fun toString(): String = "PinotGameDetailPageQuery(gameId=$gameId, imageParamsForGamesIcon=$imageParamsForGamesIcon, imageParamsForGamesBillboardBackground=$imageParamsForGamesBillboardBackground, imageParamsForLandscapeGamesBillboardBackground=$imageParamsForLandscapeGamesBillboardBackground, imageParamsForGamesTrailerStillImage=$imageParamsForGamesTrailerStillImage)"
}
