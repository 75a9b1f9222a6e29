/*
 * Converts an AchievementUnlockData to and from a JSON object with one field,
 * ngpAchievement_unlock, whose value is a list of objects each handled by ResultUnionAdapter.
 * fromJson reads fields until selectName returns anything other than 0. toJson hands off to
 * writeFields, which writes that same name and list.
 */
package app.graphql.adapters

import app.graphql.AchievementUnlock
import app.graphql.AchievementUnlockData
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object AchievementUnlockAdapter2 : Adapter<AchievementUnlockData> {
    private val FIELD_NAMES = listOf("ngpAchievement_unlock")
    const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementUnlockData {
        var success: List<AchievementUnlock>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // If the key appears more than once, each later list replaces the earlier one.
                0 -> success = Adapters.list(Adapters.obj(ResultUnionAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the field never appeared, success is still null and the !! throws
        // NullPointerException instead of building the data.
        return AchievementUnlockData(
                ngpAchievement_unlock = success!!
        )
    }

    fun writeFields(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AchievementUnlockData
    ) {
        writer.name("ngpAchievement_unlock")
        Adapters.list(Adapters.obj(ResultUnionAdapter, true)).toJson(writer, customScalarAdapters, value.ngpAchievement_unlock)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AchievementUnlockData
    ) = writeFields(writer, customScalarAdapters, value)
}
