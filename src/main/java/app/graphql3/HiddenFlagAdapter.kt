/*
 * Reads and writes an AchievementLocked, which has a single required isHidden field.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object HiddenFlagAdapter : a_2<AchievementLocked> {
  private val FIELD_NAMES = listOf("isHidden")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      AchievementLocked {
    // If isHidden is still null when selectName returns anything other than 0, the !! throws.
    var isHidden: Boolean? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> isHidden = b_2.f.fromJson(reader, customScalarAdapters)
        else -> return AchievementLocked(isHidden!!)
      }
    }
  }

  fun writeIsHidden(
    writer: g_2,
    customScalarAdapters: m_2,
    value: AchievementLocked
  ) {
    // The name is always written, even though only one field exists.
    writer.name("isHidden")
    b_2.f.toJson(writer, customScalarAdapters, value.isHidden)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: AchievementLocked
  ) {
    writeIsHidden(writer, customScalarAdapters, value)
  }
}
