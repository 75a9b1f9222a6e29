/*
 * Reads and writes ArtworkWrapper. Its single artwork value is handled by KeyUrlAdapter3 wrapped
 * with obj() and nullable(), so a null artwork is accepted in both directions.
 */
package app.graphql3

import g5.nullable
import g5.obj

public object ArtworkWrapperAdapter: g5.Adapter<ArtworkWrapper> {
  override fun fromJson(reader: k5.JsonReader, customScalarAdapters: g5.CustomScalarAdapters): ArtworkWrapper {
    var artwork: Artwork? = null

    while(true) {
      when(reader.selectName(NAMES)) {
        0 -> artwork = KeyUrlAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // There is no !! here, so a payload without the artwork key still yields ArtworkWrapper with a
    // null artwork.
    return ArtworkWrapper(
      artwork = artwork
    )
  }

  override fun toJson(writer: k5.JsonWriter, customScalarAdapters: g5.CustomScalarAdapters, value: ArtworkWrapper) {
    writer.name("artwork")
    KeyUrlAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
  }

  private val NAMES: kotlin.collections.List<kotlin.String> = listOf("artwork")
}
