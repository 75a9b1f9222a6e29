/*
 * Maps an object with one optional fullHandle field to and from Handle. The read loop keeps the
 * last value selected for fullHandle and stops at the first other result from selectName. The
 * write side always emits the key, writing an explicit null when there is no handle.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import k5.JsonReader
import k5.JsonWriter
import g5.CustomScalarAdapters

object FullHandleAdapter : Adapter<Handle> {
    private val RESPONSE_NAMES = listOf<String>("fullHandle")

    /**
     * fullHandle is optional. If it is absent or null, Handle is built with null rather than
     * failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Handle {
        var fullHandle: String? = null
        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> fullHandle = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Handle(fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Handle) =
        writeFullHandleData(writer, customScalarAdapters, value)

    /**
     * Writes into an object the caller has already opened.
     */
    fun writeFullHandleData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Handle) {
        writer.name("fullHandle")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
}
