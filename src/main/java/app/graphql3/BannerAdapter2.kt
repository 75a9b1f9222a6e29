/*
 * Reads and writes a PayloadHolder that has one field. fromJson loops until selectName returns
 * anything other than 0. toJson hands off to writeValue, which writes that field name followed by
 * its value.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity.adjustValue
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

public object BannerAdapter2 : a_2<PayloadHolder> {
  private val RESPONSE_NAMES: List<String> = listOf(adjustValue("0F02191601130C"))

  public override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      PayloadHolder {
    var payload: KeyUrlPair? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The payload is optional: if the field never appears, it stays null and PayloadHolder
        // gets null.
        0 -> payload =
            b_2.b(b_2.d(KeyUrlAdapter)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return PayloadHolder(payload)
  }

  public fun writeValue(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: PayloadHolder
  ) {
    writer.name(adjustValue("0F02191601130C"))
    b_2.b(b_2.d(KeyUrlAdapter)).toJson(writer, customScalarAdapters,
        value.payload)
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: PayloadHolder
  ): Unit = writeValue(writer, customScalarAdapters, value)
}
