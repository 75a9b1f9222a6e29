/*
 * Converts PinotCarouselSection2 to and from a JSON object with six fields. Reading matches keys
 * by index in responseNames and sends the three nested objects to TrackFeatureAdapter2,
 * SectionTreatmentAdapter and PagedEdgesAdapter. Writing emits the fields in the same order
 * through the same adapters. Some key strings are built by adjustValue and others are literal.
 * fromJson and writeFields each keep their own copy of the keys, so changing a key means changing
 * both.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.unity3d.player.UnityPlayerActivity

object SectionEntitiesAdapter : Adapter<PinotCarouselSection2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCarouselSection2 {
    var typename: String? = null
    var id: String? = null
    var displayString: String? = null
    var loggingData: LoggingData2? = null
    var sectionTreatment: SectionTreatment? = null
    var entities: Entities? = null
    loop@ while (true) {
      // Indices 0 to 5 follow the order of responseNames; keys may arrive in any order, and a
      // repeated key overwrites the earlier value.
      when (reader.selectName(responseNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> loggingData =
            TrackFeatureAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        // obj(true) buffers this nested object so its adapter can rewind over it; the other nested
        // objects are read unbuffered.
        4 -> sectionTreatment =
            SectionTreatmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        5 -> entities =
            PagedEdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // typename and id are required: if either key is missing, !! throws NullPointerException. The
    // four nullable fields simply stay null when absent.
    return PinotCarouselSection2(
        typename = typename!!,
        id = id!!,
        displayString = displayString,
        loggingData = loggingData,
        sectionTreatment = sectionTreatment,
        entities = entities
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCarouselSection2,
  ) {
    writeFields(writer, customScalarAdapters, value)
  }

  fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCarouselSection2,
  ) {
    // No object is begun or ended here; a caller such as the obj() wrapper must already have
    // opened one.
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    writer.name(UnityPlayerActivity.adjustValue("0714"))
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name(UnityPlayerActivity.adjustValue("0A191E1102001E36061C190306"))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)

    writer.name(UnityPlayerActivity.adjustValue("021F0A06070F0021131A11"))
    TrackFeatureAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.loggingData)

    writer.name(UnityPlayerActivity.adjustValue("1D150E15070E0931000B11190C0B0F13"))
    // Uses the same buffered obj(true) wrapper as reading, so the treatment goes through the same
    // adapter in both directions.
    SectionTreatmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.sectionTreatment)

    writer.name(UnityPlayerActivity.adjustValue("0B1E19081A080216"))
    PagedEdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.entities)
  }

  /**
   * The position of each entry sets the index matched in fromJson, so reordering entries means
   * renumbering the when branches.
   */
  private val responseNames: List<String> = listOf(
      UnityPlayerActivity.adjustValue("312F19181E0409041F0B"),
      "id",
      UnityPlayerActivity.adjustValue("0A191E1102001E36061C190306"),
      "loggingData",
      UnityPlayerActivity.adjustValue("1D150E15070E0931000B11190C0B0F13"),
      "entities")
}
