/*
 * Converts an NgpLeaderboard2 to and from JSON. It reads a required string and an optional nested
 * playerCentricEntries object. The string's key is produced by adjustValue, while the second key
 * is listed as a literal in RESPONSE_NAMES.
 */
package app.graphql.adapters

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import app.graphql.NgpLeaderboard2
import app.graphql.PlayerCentricEntries
import k5.JsonReader
import k5.JsonWriter

object PlayerCentricEntriesAdapter2 : Adapter<NgpLeaderboard2> {
  /**
   * Index 0 here feeds label and index 1 feeds playerCentricEntries. Keep this order in step with
   * the when branches below.
   */
  private val RESPONSE_NAMES = listOf(UnityPlayerActivity.adjustValue("00110004"), "playerCentricEntries")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpLeaderboard2 {
    var label: String? = null
    var playerCentricEntries: PlayerCentricEntries? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The local label ends up in the name property of NgpLeaderboard2, not in a property
        // called label.
        0 -> label = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> playerCentricEntries = Adapters.nullable(Adapters.obj(TypedOptionalAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // name is required, so a missing first key throws on the !! below; playerCentricEntries may
    // stay null.
    return NgpLeaderboard2(
      name = label!!,
      playerCentricEntries = playerCentricEntries
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NgpLeaderboard2
  ) {
    writer.name(UnityPlayerActivity.adjustValue("00110004"))
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    // This write-side key is built by adjustValue, whereas the read side matches the second key as
    // the plain literal in RESPONSE_NAMES.
    writer.name(UnityPlayerActivity.adjustValue("1E1C0C180B1324001C1A0204022B0F13171B0B03"))
    Adapters.nullable(Adapters.obj(TypedOptionalAdapter, true)).toJson(writer,
        customScalarAdapters, value.playerCentricEntries)
  }
}
