/*
 * Converts SocialEvidence through one field whose name is built by
 * UnityPlayerActivity.adjustValue. Reading passes the raw string from
 * NonNullStringReader.readNonNullString through SocialEvidenceType.safeValueOf. Writing emits
 * type.rawValue directly as the value.
 */
package app.graphql3

import app.artwork2.SocialEvidenceType
import app.graphql.adapters.NonNullStringReader
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.m_2
import k5.f_2
import k5.g_2

object SocialEvidenceAdapter: a_2<SocialEvidence> {
  private val RESPONSE_NAMES = listOf<String>(
    UnityPlayerActivity.adjustValue("1A091D04"),
  )


  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      SocialEvidence {
    // Stays null if the field never appears, and type!! then throws at construction.
    var type: SocialEvidenceType? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Both extra adjustValue results go to readNonNullString together with the reader, and the
        // returned string is then mapped by safeValueOf.
        0 -> type = NonNullStringReader.readNonNullString(reader, UnityPlayerActivity.adjustValue("1C150C050B13"),
            customScalarAdapters, UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03")).let { rawValue ->
            SocialEvidenceType.safeValueOf(rawValue)
        }
        else -> break
      }
    }
    return SocialEvidence(
      type = type!!,
    )
  }


  override fun toJson(writer: g_2, customScalarAdapters: m_2,
      value: SocialEvidence) {
    // Uses the same adjustValue argument as RESPONSE_NAMES, so fromJson can read the written key
    // back.
    writer.name(UnityPlayerActivity.adjustValue("1A091D04"))
    writer.value(value.type.rawValue)
  }

}
