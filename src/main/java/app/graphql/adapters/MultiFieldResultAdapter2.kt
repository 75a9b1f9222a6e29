/*
 * Builds a CompositeFields by reading one JSON object several times over. A first pass collects
 * the single selected key as the typename. After that, six fragment adapters each re-read the
 * object from its start after a rewind, and none of them is gated by a type condition. writeValue
 * writes the typename pair first and then lets each fragment adapter merge its fields into the
 * same object, so the result is a single flat JSON object.
 */
package app.graphql.adapters

import app.graphql.CompositeFields
import app.graphql3.ArtworkResponseAdapter
import app.graphql3.EdgeAdapter
import app.graphql3.GameAdapter
import app.graphql3.GameArtwork
import app.graphql3.StreamSection
import app.graphql3.GameInstallationAdapter
import app.graphql3.GameSummaryAdapter
import app.graphql3.GameTrailer
import app.graphql3.GameTrailerAdapter
import app.graphql3.IndexedItem
import app.graphql3.SectionData
import app.graphql3.StatSubmitRecord
import com.apollographql.apollo3.api.Adapter
import g5.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.unity3d.player.UnityPlayerActivity

object MultiFieldResultAdapter2: Adapter<CompositeFields> {
   /**
    * The key is produced at runtime by adjustValue rather than written as a literal; writeValue
    * calls it with the same argument, so reading and writing use the same key.
    */
   private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CompositeFields {
    var typename: String? = null
    var fragmentB: StreamSection? = null
    var fragmentC: SectionData? = null
    var fragmentD: StatSubmitRecord? = null
    var fragmentE: GameTrailer? = null
    var fragmentF: IndexedItem? = null
    var fragmentG: GameArtwork? = null

    loop@ while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // If the key never appears, check throws IllegalStateException with a message that is also
    // built by adjustValue.
    check(typename != null) {
        UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005")
    }
    // reader.rewind() sits between every pair of fragment reads. The order B through G must stay the
    // same on read and write.
    reader.rewind()

    // Every fragment is read unconditionally, so all six adapters must be able to parse this
    // object, and an exception in any one of them aborts the whole read.
    fragmentB = GameAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()

    fragmentC = GameSummaryAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()

    fragmentD = EdgeAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()

    fragmentE = GameTrailerAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()

    fragmentF = GameInstallationAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()

    fragmentG = ArtworkResponseAdapter.fromJson(reader, customScalarAdapters)

    // Fragments are renamed on the way out: B becomes details, C becomes advisorySection, D
    // heroAssets, F appInfo and G artwork, while E keeps its name.
    return CompositeFields(
        __typename = typename,
        details = fragmentB,
        advisorySection = fragmentC,
        heroAssets = fragmentD,
        fragmentE = fragmentE,
        appInfo = fragmentF,
        artwork = fragmentG
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CompositeFields,
  ) {
    MultiFieldResultAdapter2.writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CompositeFields,
  ) {
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Fragment fields are written straight into the current object, in the same order B through G
    // in which they are read.
    GameAdapter.toJson(writer, customScalarAdapters, value.details)
    GameSummaryAdapter.toJson(writer, customScalarAdapters, value.advisorySection)
    EdgeAdapter.writeValue(writer, customScalarAdapters, value.heroAssets)
    GameTrailerAdapter.toJson(writer, customScalarAdapters, value.fragmentE)
    GameInstallationAdapter.toJson(writer, customScalarAdapters, value.appInfo)
    ArtworkResponseAdapter.toJson(writer, customScalarAdapters, value.artwork)
  }
}
