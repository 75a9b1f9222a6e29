/*
 * Converts the result of the player-block removal, RemovePlayerBlockData, to and from JSON. It
 * uses a single required key, and the nested payload is handled by PlayerPrivacyResultAdapter.
 */
package app.graphql.adapters

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import app.graphql.RemovePlayerBlockData
import app.graphql.RemovePlayerBlockResult
import k5.JsonReader
import k5.JsonWriter

object RemovePlayerBlockAdapter : Adapter<RemovePlayerBlockData> {
  /**
   * The key includes an underscore, and the data class property uses the same spelling, as the
   * toJson side below shows.
   */
  private val RESPONSE_NAMES = listOf("ngpPlayerPrivacy_removePlayerBlock")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemovePlayerBlockData {
    var ngpPlayerPrivacyRemovePlayerBlock: RemovePlayerBlockResult? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The adapter is not wrapped in nullable, so this field is expected to be a JSON object
        // rather than null.
        0 -> ngpPlayerPrivacyRemovePlayerBlock = Adapters.obj(PlayerPrivacyResultAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key was never seen the local stays null and the !! throws.
    return RemovePlayerBlockData(
      ngpPlayerPrivacy_removePlayerBlock = ngpPlayerPrivacyRemovePlayerBlock!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RemovePlayerBlockData
  ) {
    writer.name("ngpPlayerPrivacy_removePlayerBlock")
    Adapters.obj(PlayerPrivacyResultAdapter, true).toJson(writer, customScalarAdapters,
        value.ngpPlayerPrivacy_removePlayerBlock)
  }
}
