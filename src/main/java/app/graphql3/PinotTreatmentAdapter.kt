/*
 * Builds an EntityKey in two passes over one object: the first pass reads only the single listed
 * field into entityId. The reader is then rewound so that PhotoAdapter reads the whole object
 * again into entityType. toJson writes that field, then lets PhotoAdapter write its own fields.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

/** Adapter for [EntityKey] */
object PinotTreatmentAdapter : g5.a_2<EntityKey> {
  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): EntityKey {
    var entityId: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> entityId = g5.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without this field no EntityKey can be built, so parsing fails with an IllegalStateException
    // before the rewind.
    if (entityId == null) {
      throw IllegalStateException(UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005"))
    }

    reader.rewind()
    val photo = PhotoAdapter.fromJson(reader, customScalarAdapters)
    return EntityKey(
      entityId = entityId,
      entityType = photo,
    )
  }

  override fun toJson(writer: k5.g_2, customScalarAdapters: g5.m_2, value: EntityKey) {
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    g5.b_2.a.toJson(writer, customScalarAdapters, value.entityId)
    PhotoAdapter.toJson(writer, customScalarAdapters, value.entityType)
  }

  private val RESPONSE_FIELDS: List<String> = listOf(
    UnityPlayerActivity.adjustValue("312F19181E0409041F0B"),
  )
}
