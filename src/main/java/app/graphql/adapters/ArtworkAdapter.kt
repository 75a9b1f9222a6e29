/*
 * Reads and writes a GlobalAsset as a JSON object with a required string id, stored as
 * unifiedEntityId, and an optional nested artwork object parsed by UrlAdapter. Fields may arrive
 * in any order, but toJson always writes the id first.
 */
package app.graphql.adapters

import app.graphql.Artwork
import app.graphql.GlobalAsset
import k5.JsonReader
import k5.JsonWriter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import com.unity3d.player.UnityPlayerActivity

object ArtworkAdapter : Adapter<GlobalAsset> {
  /**
   * The indices returned by selectName follow this list: 0 reads the id and 1 reads artwork.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    UnityPlayerActivity.adjustValue("1B1E0407070403201C1A1919182705"),
    "artwork"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalAsset
      {
    var key: kotlin.String? = null
    var artwork: Artwork? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> key = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 ->
            artwork = Adapters.nullable(Adapters.obj(UrlAdapter)).fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // If the id field never appeared, !! throws a NullPointerException, while a missing artwork
    // simply stays null.
    return GlobalAsset(key!!, artwork)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GlobalAsset) {
    writer.name(UnityPlayerActivity.adjustValue("1B1E0407070403201C1A1919182705"))
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
    writer.name(UnityPlayerActivity.adjustValue("0F02191601130C"))
    Adapters.nullable(Adapters.obj(UrlAdapter)).toJson(writer, customScalarAdapters,
        value.artwork)
  }
}
