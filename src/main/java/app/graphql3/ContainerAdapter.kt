/*
 * Converts a ValueHolder2 to and from JSON with a single field, named through
 * UnityPlayerActivity.adjustValue, whose content PinotTreatmentAdapter reads and writes under the
 * same b_2 wrapping in both directions.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/**
 * Reads and writes [ValueHolder2] objects as JSON.
 */
object ContainerAdapter : a_2<ValueHolder2> {
  private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("18151F1507020609331C041A0E1C0A"))

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): ValueHolder2 {
    var `value`: EntityKey? = null

    // The loop runs until selectName returns an index not in FIELD_NAMES. If the field never
    // appears, value stays null and the holder is built with null.
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> value = b_2.b(b_2.c(PinotTreatmentAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ValueHolder2(
      `value` = `value`
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: ValueHolder2) {
    writer.name(UnityPlayerActivity.adjustValue("18151F1507020609331C041A0E1C0A"))
    b_2.b(b_2.c(PinotTreatmentAdapter, true)).toJson(writer, customScalarAdapters, value.value)
  }
}
