/*
 * Reads and writes the single required "setting" string of a SettingValue.
 */
package app.graphql.adapters

import app.graphql.SettingValue
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object SettingAdapter : Adapter<SettingValue> {

    private val RESPONSE_NAMES = listOf("setting")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SettingValue {
        var setting: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Any result other than 0 from selectName ends the loop.
                0 -> setting = Adapters.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If "setting" never appeared, the !! throws NullPointerException rather than building a
        // SettingValue; a repeated field keeps the last value.
        return SettingValue(setting = setting!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SettingValue) {
        writer.name("setting")
        Adapters.a.toJson(writer, customScalarAdapters, value.setting)
    }
}
