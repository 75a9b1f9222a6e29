package app.graphql3

import apollo.Adapter
import apollo.Adapters
import json.JsonReader
import json.JsonWriter
import apollo.CustomScalarAdapters

object FullHandleAdapter : Adapter<Handle2> {
    private val RESPONSE_NAMES = listOf<String>("fullHandle")

    /**
     * fullHandle is optional. If it is absent or null, Handle2 is built with null rather than
     * failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Handle2 {
        var fullHandle: String? = null
        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> fullHandle = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Handle2(fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Handle2) =
        writeFullHandleData(writer, customScalarAdapters, value)

    /**
     * Always writes the fullHandle name, with a JSON null when the value is null. No enclosing
     * object is opened here.
     */
    fun writeFullHandleData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Handle2) {
        writer.name("fullHandle")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
}
