/*
 * Reads a Node by taking only the type name, checking it, calling reader.rewind(), and then
 * letting PinotSectionAdapter fill pinotSectionData from the same reader when the type name is
 * accepted; toJson writes the type name and, if present, the section data.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

object PinotSectionAdapter2 : g5.a_2<Node> {
  private val RESPONSE_NAMES: List<String> = listOf(
    UnityPlayerActivity.adjustValue("312F19181E0409041F0B")
  )

  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): Node {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = g5.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The check throws IllegalStateException, with the message adjustValue returns, before
    // reader.rewind(), so a missing type name never reaches PinotSectionAdapter.
    check(__typename != null) {
      UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005").toString()
    }

    reader.rewind()
    return Node(
      __typename = __typename,
      pinotSectionData = if (g5.i_2.a(
          g5.i_2.c(
            UnityPlayerActivity.adjustValue("3E19030E1A2206171D1B03080D3D0404111B011E"),
            "PinotGallerySection",
            UnityPlayerActivity.adjustValue("3E19030E1A2D0E16063D150E15070E09"),
            UnityPlayerActivity.adjustValue("3E19030E1A320E0B15021524150B0C3400111A19020F"),
            "PinotZeroItemsSection",
          ),
          customScalarAdapters.variables(),
          __typename)
      ) {
      // This reads from the same reader after reader.rewind(). It runs only when g5.i_2.a accepts
      // __typename for the five listed types; otherwise pinotSectionData is null.
      PinotSectionAdapter.fromJson(reader, customScalarAdapters)
    } else null
    )
  }

  override fun toJson(
    writer: k5.g_2,
    customScalarAdapters: g5.m_2,
    `value`: Node,
  ) {
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    g5.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    // PinotSectionAdapter writes with no field name of its own, so its output follows the type
    // name directly; a null section writes nothing more.
    value.pinotSectionData?.let{ PinotSectionAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
