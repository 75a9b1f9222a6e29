/*
 * Decodes OptionalNested in two passes over the same object. The first pass reads the single field
 * named in RESPONSE_NAMES into typename. The reader then rewinds, and SectionEntitiesAdapter
 * decodes the whole object again when i_2.a returns true for the typename and
 * customScalarAdapters.variables(). toJson writes the typename field and, only if a fragment is
 * present, lets SectionEntitiesAdapter write into the same object.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.i_2
import g5.m_2
import k5.f_2
import k5.g_2

object OptionalNestedAdapter: a_2<OptionalNested> {
  private val RESPONSE_NAMES = listOf<String>(
    UnityPlayerActivity.adjustValue("312F19181E0409041F0B"),
  )


  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      OptionalNested {
    var typename: String? = null
    // Stays null when the i_2.a check returns false, and is passed to OptionalNested that way.
    var pinotCarouselSectionFragment: PinotCarouselSection2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing first field aborts decoding with IllegalStateException before reader.rewind() or any
    // fragment read.
    check(typename != null) {
      UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005")
    }

    // Without the rewind, SectionEntitiesAdapter would start where the first loop stopped, not at
    // the start of the object.
    reader.rewind()

    // The fragment is only read when the possible-types condition holds for this typename
    if (i_2.a(i_2.c(UnityPlayerActivity.adjustValue("3E19030E1A2206171D1B03080D3D0404111B011E")),
            customScalarAdapters.variables(), typename)) {
      pinotCarouselSectionFragment = SectionEntitiesAdapter.fromJson(reader, customScalarAdapters)
    }


    return OptionalNested(
      typename = typename,
      pinotCarouselSectionFragment = pinotCarouselSectionFragment,
    )
  }


  override fun toJson(writer: g_2, customScalarAdapters: m_2,
      value: OptionalNested) {
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    b_2.a.toJson(writer, customScalarAdapters, value.typename)

    // A null fragment adds nothing, so the output then holds only the typename field.
    value.pinotCarouselSectionFragment?.let {
      SectionEntitiesAdapter.toJson(writer, customScalarAdapters, it)
    }
  }

}
