/*
 * Converts AddPlayerBlockData, which wraps one required result object, to and from JSON. The key
 * is produced by identical adjustValue calls in RESPONSE_NAMES and in toJson. The nested result is
 * handled by OptionalSectionsAdapter.
 */
package app.graphql.adapters

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import app.graphql.AddPlayerBlockData
import app.graphql.AddPlayerBlockResult
import k5.JsonReader
import k5.JsonWriter

object SingleObjectAdapter : Adapter<AddPlayerBlockData> {
  private val RESPONSE_NAMES = listOf(UnityPlayerActivity.adjustValue("00171D3102001E00003E0204170F021E3A130A143D0D0F18021730021F0E0A"))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddPlayerBlockData {
    var payload: AddPlayerBlockResult? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // There is no nullable wrapper here, so the field is treated as required and must be an
        // object.
        0 -> payload = Adapters.obj(OptionalSectionsAdapter, true).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // When the key is absent payload is still null, and the !! throws before any
    // AddPlayerBlockData is built.
    return AddPlayerBlockData(
      addPlayerBlock = payload!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddPlayerBlockData
  ) {
    writer.name(UnityPlayerActivity.adjustValue("00171D3102001E00003E0204170F021E3A130A143D0D0F18021730021F0E0A"))
    Adapters.obj(OptionalSectionsAdapter, true).toJson(writer, customScalarAdapters,
        value.addPlayerBlock)
  }
}
