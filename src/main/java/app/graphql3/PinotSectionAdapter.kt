/*
 * Reads and writes a section object whose extra content depends on its __typename. fromJson first
 * collects the seven shared fields by index in RESPONSE_NAMES. It then calls reader.rewind() and,
 * for each of five section kinds, runs that kind's adapter when possibleTypes(...).evaluate
 * accepts __typename with the current variables. The shared-field loop has to come first, because
 * every fragment check needs __typename. toJson mirrors this by writing the shared fields in list
 * order, then passing the same writer to the adapter of each fragment that is non-null.
 */
package app.graphql3

import g5.Adapter
import g5.CustomScalarAdapters
import g5.NullableStringAdapter
import g5.StringAdapter
import g5.evaluate
import g5.nullable
import g5.obj
import g5.possibleTypes
import k5.JsonReader
import k5.JsonWriter

public object PinotSectionAdapter : Adapter<PinotSectionData> {
  /**
   * Indexes 0 to 6 match the when branches below. Fragment fields are absent from this list and
   * are read only by the fragment adapters.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "sectionId", "version",
      "loggingData", "displayString", "sectionTreatment")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotSectionData {
    var __typename: String? = null
    var id: String? = null
    var sectionId: String? = null
    var version: String? = null
    var loggingData: LoggingData? = null
    var displayString: String? = null
    var sectionTreatment: SectionTreatment2? = null
    // These five fragment fields stay null unless their type check below accepts __typename.
    var pinotZeroItemsSection: PinotZeroItemsSection? = null
    var pinotSingleItemSection: PinotSingleItemSection? = null
    var pinotCarouselSection: PinotCarouselSection? = null
    var pinotGallerySection: GallerySection? = null
    var pinotListSection: PinotListSection? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> sectionId = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The nullable() wrapper matches the nullable loggingData field, and toJson uses the same
        // wrapped form.
        4 -> loggingData = TrackFeatureAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        5 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // This uses obj(true), while loggingData uses obj() with no argument; toJson repeats each
        // form so that reading and writing stay in step.
        6 -> sectionTreatment = SectionTreatmentsAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // check throws IllegalStateException before any fragment matching when __typename was never
    // read, since each type check below depends on it.
    check(__typename != null) {
      "__typename was not found"
    }
    // inline fragment data
    reader.rewind()
    // A reader.rewind() precedes each check, so every matching fragment adapter reads after its
    // own rewind. A type that does not match leaves that fragment null.
    if (possibleTypes("PinotZeroItemsSection").evaluate(customScalarAdapters.variables(),
        __typename!!)) {
      pinotZeroItemsSection = ValueDataAdapter.fromJson(reader, customScalarAdapters)
    }

    // inline fragment data
    reader.rewind()
    if (possibleTypes("PinotSingleItemSection").evaluate(customScalarAdapters.variables(),
        __typename!!)) {
      pinotSingleItemSection = EntityAdapter.fromJson(reader, customScalarAdapters)
    }

    // inline fragment data
    reader.rewind()
    // The checks are independent ifs, not an else chain. If several accept the same __typename,
    // each matching adapter runs and each matching field is set from the same object.
    if (possibleTypes("PinotCarouselSection").evaluate(customScalarAdapters.variables(),
        __typename!!)) {
      pinotCarouselSection = EntitiesAdapter2.fromJson(reader, customScalarAdapters)
    }

    // inline fragment data
    reader.rewind()
    if (possibleTypes("PinotGallerySection").evaluate(customScalarAdapters.variables(),
        __typename!!)) {
      pinotGallerySection = GallerySectionAdapter.fromJson(reader, customScalarAdapters)
    }

    // inline fragment data
    reader.rewind()
    if (possibleTypes("PinotListSection").evaluate(customScalarAdapters.variables(),
        __typename!!)) {
      pinotListSection = EntitiesAdapter.fromJson(reader, customScalarAdapters)
    }

    // id!! and sectionId!! throw NullPointerException if those fields were absent, but every other
    // field may be null. For example, a section holding only __typename, id and sectionId, with no
    // matching fragment, gets null for all nine remaining fields.
    return PinotSectionData(
      __typename = __typename!!,
      id = id!!,
      sectionId = sectionId!!,
      version = version,
      loggingData = loggingData,
      displayString = displayString,
      sectionTreatment = sectionTreatment,
      pinotZeroItemsSection = pinotZeroItemsSection,
      pinotSingleItemSection = pinotSingleItemSection,
      pinotCarouselSection = pinotCarouselSection,
      pinotGallerySection = pinotGallerySection,
      pinotListSection = pinotListSection
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PinotSectionData
  ) {
    // Shared fields are written in RESPONSE_NAMES order, using the same adapters and wrappers that
    // fromJson uses for each index.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("sectionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.sectionId)
    writer.name("version")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
    writer.name("loggingData")
    TrackFeatureAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.loggingData)
    writer.name("displayString")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
    writer.name("sectionTreatment")
    SectionTreatmentsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.sectionTreatment)
    // inline fragments
    if (value.pinotZeroItemsSection != null) {
      // Fragment adapters write into the same object as the shared fields, with no name written
      // first. Only fragments that are non-null are written.
      ValueDataAdapter.toJson(writer, customScalarAdapters, value.pinotZeroItemsSection)
    }
    if (value.pinotSingleItemSection != null) {
      EntityAdapter.toJson(writer, customScalarAdapters, value.pinotSingleItemSection)
    }
    if (value.pinotCarouselSection != null) {
      EntitiesAdapter2.toJson(writer, customScalarAdapters, value.pinotCarouselSection)
    }
    if (value.pinotGallerySection != null) {
      GallerySectionAdapter.toJson(writer, customScalarAdapters, value.pinotGallerySection)
    }
    if (value.pinotListSection != null) {
      EntitiesAdapter.toJson(writer, customScalarAdapters, value.pinotListSection)
    }
  }
}
