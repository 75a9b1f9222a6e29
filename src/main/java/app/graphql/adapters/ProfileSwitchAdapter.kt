/*
 * Wraps the nullable ngpProfileSwitch object of NgpProfileSwitchData and delegates its contents to
 * ConditionalFieldsAdapter. The obj wrapper is created with true here, and the same flag is used
 * on both read and write. The loop keeps the last value of a repeated key and leaves the field
 * null when the key is absent.
 */
package app.graphql.adapters

import app.graphql.NgpProfileSwitch
import app.graphql.NgpProfileSwitchData
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object ProfileSwitchAdapter : Adapter<NgpProfileSwitchData> {
    private val FIELD_NAMES: List<String> = listOf("ngpProfileSwitch")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProfileSwitchData {
        var ngpProfileSwitch: NgpProfileSwitch? = null
        // Only index 0 continues the loop. Any other selectName result ends parsing and returns
        // the wrapper.
        while (reader.selectName(FIELD_NAMES) == 0) {
            ngpProfileSwitch =
                Adapters.nullable(Adapters.obj(ConditionalFieldsAdapter, true))
                    .fromJson(reader, customScalarAdapters) as NgpProfileSwitch?
        }
        return NgpProfileSwitchData(ngpProfileSwitch = ngpProfileSwitch)
    }

    /**
     * The key is always written, producing JSON null when ngpProfileSwitch is null.
     */
    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProfileSwitchData) {
        writer.name("ngpProfileSwitch")
        Adapters.nullable(Adapters.obj(ConditionalFieldsAdapter, true)).toJson(
            writer,
            customScalarAdapters,
            value.ngpProfileSwitch
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProfileSwitchData) =
        writeTo(writer, customScalarAdapters, value)
}
