/*
 * Converts AppQoeConfig to and from JSON as six required integer fields. fromJson keeps one
 * nullable local per field and fills it from whichever FIELD_NAMES index selectName reports. It
 * builds the config only after the loop ends, and toJson writes all six in the list's order.
 */
package app.graphql.adapters

import app.graphql.AppQoeConfig
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object TrackingSettingsAdapter : Adapter<AppQoeConfig> {

    /**
     * Each name's position is its branch number in fromJson and its place in toJson's output.
     * Adding a field means adding a name here, a local, a branch, a constructor argument and a
     * write.
     */
    private val FIELD_NAMES = listOf("navigationLevelTrackingSamplePercentage", "cpuTrackingSamplePercentage", "batteryTrackingSamplePercentage", "memoryTrackingSamplePercentage", "fpsPerfTrackingSamplePercentage", "networkPerfTrackingSamplePercentage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppQoeConfig {
        var navigationLevelTrackingSamplePercentage: Int? = null
        var cpuTrackingSamplePercentage: Int? = null
        var batteryTrackingSamplePercentage: Int? = null
        var memoryTrackingSamplePercentage: Int? = null
        var fpsPerfTrackingSamplePercentage: Int? = null
        var networkPerfTrackingSamplePercentage: Int? = null
        // Fields may arrive in any order. For {"cpuTrackingSamplePercentage": 10,
        // "navigationLevelTrackingSamplePercentage": 5, ...}, the first match is index 1 and sets
        // cpuTrackingSamplePercentage to 10, and the second is index 0. A repeated key overwrites
        // the earlier value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> navigationLevelTrackingSamplePercentage = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> cpuTrackingSamplePercentage = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> batteryTrackingSamplePercentage = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> memoryTrackingSamplePercentage = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> fpsPerfTrackingSamplePercentage = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> networkPerfTrackingSamplePercentage = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }



        // Arguments are evaluated in order, so if both the memory and network percentages are
        // missing, the NullPointerException comes from memoryTrackingSamplePercentage!!, the first
        // null one. Values are kept exactly as read, with no range check.
        return AppQoeConfig(
            navigationLevelTrackingSamplePercentage = navigationLevelTrackingSamplePercentage!!,
            cpuTrackingSamplePercentage = cpuTrackingSamplePercentage!!,
            batteryTrackingSamplePercentage = batteryTrackingSamplePercentage!!,
            memoryTrackingSamplePercentage = memoryTrackingSamplePercentage!!,
            fpsPerfTrackingSamplePercentage = fpsPerfTrackingSamplePercentage!!,
            networkPerfTrackingSamplePercentage = networkPerfTrackingSamplePercentage!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppQoeConfig) {
        writer.name("navigationLevelTrackingSamplePercentage")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.navigationLevelTrackingSamplePercentage)

        writer.name("cpuTrackingSamplePercentage")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.cpuTrackingSamplePercentage)

        writer.name("batteryTrackingSamplePercentage")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.batteryTrackingSamplePercentage)

        writer.name("memoryTrackingSamplePercentage")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.memoryTrackingSamplePercentage)

        writer.name("fpsPerfTrackingSamplePercentage")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.fpsPerfTrackingSamplePercentage)

        writer.name("networkPerfTrackingSamplePercentage")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.networkPerfTrackingSamplePercentage)
    }
}
