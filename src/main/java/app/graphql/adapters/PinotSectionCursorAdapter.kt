package app.graphql.adapters

import app.graphql.PinotSectionByCursor
import app.graphql.PinotSectionByCursorData
import g5.Adapter
import g5.CustomScalarAdapters
import g5.nullable
import g5.obj
import k5.JsonReader
import k5.JsonWriter

/**
 * Response data of the section-by-cursor query: the next page of one section, or null.
 */
object PinotSectionCursorAdapter : Adapter<PinotSectionByCursorData> {
  private val RESPONSE_NAMES = listOf("pinotSectionByCursor")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionByCursorData {
    var section: PinotSectionByCursor? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      section = TypenameSectionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
    }
    return PinotSectionByCursorData(section)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionByCursorData) {
    writer.name("pinotSectionByCursor")
    TypenameSectionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.pinotSectionByCursor)
  }
}
