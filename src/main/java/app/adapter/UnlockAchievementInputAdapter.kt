/*
 * Writes an AchievementUnlockInput as two required fields, achievementName and then idempotentKey,
 * into an object the caller has opened. fromJson throws a field error, because this input type is
 * only ever sent.
 */
package app.adapter

import app.artwork2.AchievementUnlockInput
import app.graphql.adapters.FieldErrorFactory

object UnlockAchievementInputAdapter : g5.a_2<AchievementUnlockInput> {
  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): AchievementUnlockInput {
    throw FieldErrorFactory.newFieldError(reader, "reader",
        customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(writer: k5.g_2, customScalarAdapters: g5.m_2, value: AchievementUnlockInput) {
    val obj = value as AchievementUnlockInput
    writer.name("achievementName")
    // This single adapter, typed for String, is reused for both fields.
    val stringAdapter: g5.a_2<String> = g5.b_2.a
    stringAdapter.toJson(writer, customScalarAdapters, obj.achievementName)
    // idempotentKey is written unconditionally, just like achievementName.
    writer.name("idempotentKey")
    stringAdapter.toJson(writer, customScalarAdapters, obj.idempotentKey)
  }

}
