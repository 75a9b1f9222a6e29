/*
 * Reads and writes an artwork holder with a single optional icon field. The icon is delegated to
 * TypedNodeAdapter3 through the Adapters.c and Adapters.b wrappers. Its only key name comes from
 * UnityPlayerActivity.adjustValue, and both directions share that same call.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object IconAdapter : Adapter<ContextualArtwork3> {
  /**
   * This list has one entry, so selectName yields 0 for the icon key and any other result stops
   * the read loop.
   */
  private val RESPONSE_NAMES: List<String> = listOf(UnityPlayerActivity.adjustValue("0713020F"))

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContextualArtwork3 {
    var icon: Icon? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> icon = Adapters.b(Adapters.c(TypedNodeAdapter3, true)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // The icon stays null when its key is absent; nothing here throws for a missing field.
    return ContextualArtwork3(
      icon = icon
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContextualArtwork3,
  ) {
    writer.name(UnityPlayerActivity.adjustValue("0713020F"))
    Adapters.b(Adapters.c(TypedNodeAdapter3, true)).toJson(writer, customScalarAdapters, value.icon)
  }
}
