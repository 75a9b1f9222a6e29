/*
 * Reads and writes AElementMetaFields2 through one field whose name comes from
 * UnityPlayerActivity.adjustValue, and stores its value as id. RESPONSE_NAMES and toJson make the
 * same adjustValue call with the same argument, so both directions use one key.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object IdValueAdapter: a_2<AElementMetaFields2> {
  private val RESPONSE_NAMES = listOf<String>(
    UnityPlayerActivity.adjustValue("0714"),
  )


  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      AElementMetaFields2 {
    // Required field: if it is absent, id!! throws at construction.
    var id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AElementMetaFields2(
      id = id!!,
    )
  }


  override fun toJson(writer: g_2, customScalarAdapters: m_2,
      value: AElementMetaFields2) {
    // Same call as in RESPONSE_NAMES, so fromJson can match the written key.
    writer.name(UnityPlayerActivity.adjustValue("0714"))
    b_2.a.toJson(writer, customScalarAdapters, value.id)
  }

}
