package app.graphql3

import g5.Adapters
import g5.CustomScalarAdapters
import g5.i_2
import k5.JsonReader
import k5.JsonWriter

/**
 * Reads an achievement's status: its typename, then, from the same object, the unlocked status's
 * times or the locked status's hidden flag, as the typename says.
 */
object AchievementAdapter : g5.Adapter<StatWrapper> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatWrapper {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = Adapters.a.fromJson(reader, customScalarAdapters)
        }
        checkNotNull(typename) { "__typename was not found" }
        reader.rewind()
        val unlocked = if (i_2.a(i_2.c("NGPAchievement_Unlocked"), customScalarAdapters.variables(), typename)) {
            UnlockedAdapter.fromJson(reader, customScalarAdapters)
        } else null
        reader.rewind()
        val locked = if (i_2.a(i_2.c("NGPAchievement_Locked"), customScalarAdapters.variables(), typename)) {
            HiddenFlagAdapter.fromJson(reader, customScalarAdapters)
        } else null
        return StatWrapper(statName = typename, statType = unlocked, range = locked)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatWrapper) {
        writer.name("__typename")
        Adapters.a.toJson(writer, customScalarAdapters, value.statName)
        value.statType?.let { UnlockedAdapter.toJson(writer, customScalarAdapters, it) }
        value.range?.let { HiddenFlagAdapter.toJson(writer, customScalarAdapters, it) }
    }

    /** The unlocked status's fields: when it was unlocked, and when it was marked read. */
    private object UnlockedAdapter : g5.Adapter<OnNGPAchievement_Unlocked> {
        private val RESPONSE_NAMES: List<String> = listOf("unlockedAt", "markedReadAt")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPAchievement_Unlocked {
            var unlockedAt: Any? = null
            var markedReadAt: Any? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> unlockedAt = Adapters.g.fromJson(reader, customScalarAdapters)
                    1 -> markedReadAt = Adapters.m.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return OnNGPAchievement_Unlocked(unlockedAt = unlockedAt!!, markedReadAt = markedReadAt)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPAchievement_Unlocked) {
            writer.name("unlockedAt")
            Adapters.g.toJson(writer, customScalarAdapters, value.unlockedAt)
            writer.name("markedReadAt")
            Adapters.m.toJson(writer, customScalarAdapters, value.markedReadAt)
        }
    }
}
