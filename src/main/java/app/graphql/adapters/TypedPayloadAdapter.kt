/*
 * Reads and writes TypedEntries. fromJson scans for one required string field, rewinds the reader
 * and hands the same object to ConnectionAdapter3 for the entries. toJson mirrors this, writing
 * the string under the same name before ConnectionAdapter3.writeValue emits the entries.
 */
package app.graphql.adapters

import app.graphql.TypedEntries
import app.graphql3.ConnectionAdapter3
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/** Adapter for a GraphQL response body */
object TypedPayloadAdapter : a_2<TypedEntries> {
  private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): TypedEntries {
    var type: String? = null

    while (reader.selectName(FIELD_NAMES) == 0) {
      type = b_2.a.fromJson(reader, customScalarAdapters)
    }


    // checkNotNull throws an IllegalStateException when the field is absent, so the entries are
    // never parsed without a key.
    checkNotNull(type) {
      UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005") }
    // Rewinding lets ConnectionAdapter3 read the object again, including fields already passed
    // during the key scan.
    reader.rewind()
    val entries = ConnectionAdapter3.fromJson(reader, customScalarAdapters)
    return TypedEntries(
      key = type,
      entries = entries
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: TypedEntries) {
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    b_2.a.toJson(writer, customScalarAdapters, value.key)
    ConnectionAdapter3.writeValue(writer, customScalarAdapters, value.entries)
  }
}
