/*
 * Reads a SectionTreatment in two passes. The first pass scans the object only for __typename; the
 * reader then rewinds so BannerAdapter can read the same object again as the fragment. toJson
 * writes __typename and then the fragment's fields into the same object.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.i_2
import g5.m_2
import k5.f_2
import k5.g_2

/**
 * Reads and writes [SectionTreatment] objects as JSON.
 */
object SectionTreatmentAdapter : a_2<SectionTreatment> {
  private val FIELD_NAMES = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): SectionTreatment {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws IllegalStateException with this message when the object has no __typename, before any
    // fragment parsing starts.
    checkNotNull(__typename) { "__typename was not found" }

    // Go back to the start of the object so the fragment adapter can read it again.
    reader.rewind()

    // BannerAdapter parses the fragment only when i_2.a returns true for
    // "PinotMultiHeadlineSectionTreatment", the operation variables and the read type name.
    // Otherwise fragment is null.
    val fragment = if (i_2.a(i_2.c("PinotMultiHeadlineSectionTreatment"), customScalarAdapters.variables(), __typename)){
      BannerAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return SectionTreatment(
      typename = __typename,
      fragment = fragment
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: SectionTreatment) {
    writer.name("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.typename)

      // When fragment is null, nothing is written beyond __typename.
      if (value.fragment != null) {
      BannerAdapter.toJson(writer, customScalarAdapters, value.fragment)
    }
  }
}
