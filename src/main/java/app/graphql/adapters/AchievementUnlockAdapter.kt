/*
 * Converts an UnlockAchievementInput to and from a stream of named values. fromJson pulls the
 * three fields by name and builds the object, while toJson hands off to write, which emits the
 * same three names in the same order. achievementName and idempotentKey go through b_2.a and
 * unlockedAt through b_2.g in both directions, so changing the adapter on one side means changing
 * it on the other.
 */
package app.graphql.adapters

import app.graphql.UnlockAchievementInput
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object AchievementUnlockAdapter : a_2<UnlockAchievementInput> {
  /**
   * Positions here match the when arms in fromJson: 0 is achievementName, 1 is idempotentKey and 2
   * is unlockedAt. Reordering the list without the arms would put values into the wrong fields.
   */
  private val RESPONSE_NAMES: List<String> =
      listOf("achievementName", "idempotentKey", "unlockedAt")

  override fun fromJson(
    reader: f_2,
    customScalarAdapters: m_2
  ): UnlockAchievementInput {
    var achievementName: String? = null
    var idempotentKey: String? = null
    var unlockedAt: Any? = null
    // Loops until selectName gives a result outside 0..2. A name that appears twice overwrites the
    // earlier value.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> achievementName = b_2.a.fromJson(reader, customScalarAdapters)
        1 -> idempotentKey = b_2.a.fromJson(reader, customScalarAdapters)
        2 -> unlockedAt = b_2.g.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! asserts throw NullPointerException if any of the three names never appeared, so all
    // three are required.
    return UnlockAchievementInput(
      achievementName = achievementName!!,
      idempotentKey = idempotentKey!!,
      unlockedAt = unlockedAt!!
    )
  }

  fun write(
    writer: g_2,
    customScalarAdapters: m_2,
    `data`: UnlockAchievementInput
  ) {
    writer.name("achievementName")
    b_2.a.toJson(writer, customScalarAdapters, `data`.achievementName)

    writer.name("idempotentKey")
    b_2.a.toJson(writer, customScalarAdapters, `data`.idempotentKey)

    writer.name("unlockedAt")
    b_2.g.toJson(writer, customScalarAdapters, `data`.unlockedAt)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: UnlockAchievementInput
  ) {
    write(writer, customScalarAdapters, value)
  }
}
