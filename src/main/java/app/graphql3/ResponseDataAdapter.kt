/*
 * Reads and writes ResponseData as a JSON object with one key, whose nullable rating value is
 * handled by CertificationRatingAdapter wrapped in b_2.d and b_2.b. Both directions get the key
 * text from the same UnityPlayerActivity.adjustValue call.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

internal object ResponseDataAdapter : a_2<ResponseData> {
  private val FIELD_NAMES: List<String> = listOf(UnityPlayerActivity.adjustValue("0D1F03150B0F13241618191E0E1C18"))

  public override fun fromJson(reader: f_2, customScalarAdapters: m_2): ResponseData {
    var _data: ContentAdvisory2? = null
    // The loop runs until selectName returns anything other than 0, and if the key never appears,
    // the rating stays null.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _data = b_2.b(b_2.d(CertificationRatingAdapter, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ResponseData(
      _data
  )
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: ResponseData
  ) {
    writer.name(UnityPlayerActivity.adjustValue("0D1F03150B0F13241618191E0E1C18"))
    b_2.b(b_2.d(CertificationRatingAdapter, false)).toJson(writer, customScalarAdapters, value.rating)
  }
}
