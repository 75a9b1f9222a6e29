/*
 * Maps a ContextualArtwork2 to and from a JSON object with one "verticalArtwork" key. The nested
 * KeyedImage is delegated to StatusAdapter through Adapters.obj, with buffering on, and
 * Adapters.b.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object VerticalArtworkAdapter : Adapter<ContextualArtwork2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ContextualArtwork2 {
    var verticalArtwork: KeyedImage? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> verticalArtwork = Adapters.b(Adapters.obj(StatusAdapter, true)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // When the key is absent, verticalArtwork stays null rather than failing, since its type is
    // nullable.
    return ContextualArtwork2(
      verticalArtwork = verticalArtwork,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContextualArtwork2,
  ) {
    writer.name("verticalArtwork")
    Adapters.b(Adapters.obj(StatusAdapter, true)).toJson(writer, customScalarAdapters,
        value.verticalArtwork)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "verticalArtwork"
  )
}
