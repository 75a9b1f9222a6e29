/*
 * Converts PresenceFields to and from JSON through its one optional presence field, which
 * AppStatusAdapter reads as a nested object.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PresenceAdapter : Adapter<PresenceFields> {

    private val RESPONSE_KEYS = listOf(
        "presence"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresenceFields {

        var presence: Presence? = null

        // The loop ends once selectName returns no index in the key list. A missing or JSON-null
        // presence gives a null field instead of an error.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> presence = AppStatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return PresenceFields(
            presence = presence
        )

    }

    /**
     * Always writes the presence name, with a null value when presence is absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PresenceFields) {
        writer.name("presence")
        AppStatusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.presence)
    }
}
