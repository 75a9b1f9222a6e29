/*
 * Reads and writes UnknownStatError, whose one string property __typename is filled from the local
 * named code.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

public object UnknownStatDefinitionErrorAdapter: g5.Adapter<UnknownStatError> {
  override fun fromJson(reader: k5.JsonReader, customScalarAdapters: g5.CustomScalarAdapters): UnknownStatError {
    var code: kotlin.String? = null

    while(true) {
      when(reader.selectName(NAMES)) {
        // Index 0 is the only handled case; any other selectName result ends the loop.
        0 -> code = g5.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // !! throws NullPointerException when the key never appeared, so the required string cannot
    // silently be null.
    return UnknownStatError(
      __typename = code!!
    )
  }

  override fun toJson(writer: k5.JsonWriter, customScalarAdapters: g5.CustomScalarAdapters, value: UnknownStatError) {
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    g5.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }

  private val NAMES: kotlin.collections.List<kotlin.String> = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
}
