/*
 * Reads a UnifiedEntity3 in two passes. A first scan collects the type name, then the reader is
 * rewound and PinotEntityAdapter parses the same object into the entity. Writing mirrors this by
 * emitting the type name field and then the entity's own fields.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object TypedEntryAdapter : a_2<UnifiedEntity3> {
  private val TYPENAME_FIELDS = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): UnifiedEntity3 {
    var typename: String? = null
    while(true) {
      when (reader.selectName(TYPENAME_FIELDS)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing type name fails here with IllegalStateException, using a message from adjustValue,
    // before the entity parse starts.
    check(typename != null) {
      UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005")
    }
    // The scan above has already moved past fields, and rewinding lets PinotEntityAdapter read
    // them again.
    reader.rewind()
    val movieOrShowEntity =
        app.graphql3.PinotEntityAdapter.fromJson(reader, customScalarAdapters)
    return UnifiedEntity3(
        typename = typename,
        movieOrShowEntity = movieOrShowEntity
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: UnifiedEntity3
  ) {
    // The field name is the same adjustValue result used for reading, so the type name round-trips
    // under one name.
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    b_2.a.toJson(writer, customScalarAdapters, value.typename)
    app.graphql3.PinotEntityAdapter.toJson(writer, customScalarAdapters, value.movieOrShowEntity)
  }
}
