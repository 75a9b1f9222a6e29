/*
 * Reads and writes ArtworkCard as JSON by taking one string field itself and leaving the rest of
 * the same object to GameSummaryAdapter and ArtworkResponseAdapter. Reading makes three passes
 * over one object, rewinding between them, so the reader must support rewind; writing emits the
 * string field and then lets each helper write into the same object.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.unity3d.player.UnityPlayerActivity

/**
 * This class defines methods to serialize or deserialize instances of type <`ArtworkCard`>.
 */
object NavigateActionAdapter : Adapter<ArtworkCard> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkCard {
    var id: String? = null
    // Only index 0 is handled; any other result from selectName ends the loop.
    loop@ while (true) {
      when (reader.selectName(responseNames)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // If the key never appeared, this throws IllegalStateException with a message from
    // adjustValue, before either helper runs.
    check(id != null) {
      UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005")
    }

    // Returns the reader to the start of the object, so GameSummaryAdapter sees every field,
    // including the one already consumed.
    reader.rewind()

    val gameSummary = GameSummaryAdapter.fromJson(reader, customScalarAdapters)

    // Without this second rewind, ArtworkResponseAdapter would start where GameSummaryAdapter
    // stopped.
    reader.rewind()

    val artworkResponse = ArtworkResponseAdapter.fromJson(reader, customScalarAdapters)

    return ArtworkCard(
        id, gameSummary, artworkResponse
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArtworkCard,
  ) {
    writeFields(writer, customScalarAdapters, value)
  }

  fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArtworkCard,
  ) {
    // Uses the same key as responseNames, so fromJson reads this value back into id.
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // writeFields begins and ends no object itself, so it must run inside one the caller has
    // opened.
    GameSummaryAdapter.toJson(writer, customScalarAdapters, value.layout)
    ArtworkResponseAdapter.toJson(writer, customScalarAdapters, value.artwork)
  }

  private val responseNames: List<String> =
      listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
}
