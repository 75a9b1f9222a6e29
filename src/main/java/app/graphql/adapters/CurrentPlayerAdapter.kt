/*
 * Converts the single field "ngpCurrentPlayer" between JSON and a DataWrapper. Its contents go to
 * a nested adapter built from PrivacySettingsAdapter, and that same adapter is used in both
 * directions, so reading and writing stay symmetric.
 */
package app.graphql.adapters

import app.graphql.DataWrapper
import app.graphql.NgpCurrentPlayer2
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object CurrentPlayerAdapter : Adapter<DataWrapper> {

    private val RESPONSE_NAMES = listOf("ngpCurrentPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DataWrapper {
        // Stays null when the field never appears, and DataWrapper is then built with null.
        var data: NgpCurrentPlayer2? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> data = Adapters.b(Adapters.c(PrivacySettingsAdapter)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return DataWrapper(data)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DataWrapper) {
        writer.name("ngpCurrentPlayer")
        Adapters.b(Adapters.c(PrivacySettingsAdapter)).toJson(writer, customScalarAdapters, value.data)
    }
}
