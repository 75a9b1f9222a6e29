/*
 * Reads and writes an NgpHandle as a JSON object with a required __typename string and an optional
 * fullHandle string. fromJson fills each field by its index in FIELD_NAMES until selectName
 * returns anything else, then builds the handle. writeFields emits __typename first and fullHandle
 * second, in the same order as that list.
 */
package app.graphql.adapters

import app.graphql.NgpHandle
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object FullHandleAdapter2 : Adapter<NgpHandle> {
    private val FIELD_NAMES = listOf("__typename", "fullHandle")
    const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpHandle {
        var typename: String? = null
        var fullHandle: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // __typename goes through the non-null StringAdapter, while fullHandle on the next
                // line uses the nullable one.
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> fullHandle = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only __typename is asserted here. If it never appeared, !! throws NullPointerException,
        // whereas a missing fullHandle simply stays null.
        return NgpHandle(
                __typename = typename!!,
                fullHandle = fullHandle
        )
    }

    fun writeFields(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NgpHandle
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("fullHandle")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NgpHandle
    ) = writeFields(writer, customScalarAdapters, value)
}
