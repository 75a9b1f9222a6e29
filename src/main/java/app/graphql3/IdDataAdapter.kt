/*
 * Maps an object carrying a required id string to and from NavigateToDisplayPageAction. It reads
 * fields until selectName returns anything other than 0 and writes the id back under the same key.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import k5.JsonReader
import k5.JsonWriter
import g5.CustomScalarAdapters

object IdDataAdapter : Adapter<NavigateToDisplayPageAction> {
    private val RESPONSE_NAMES = listOf<String>("id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NavigateToDisplayPageAction {
        var id: String? = null
        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If the id field never appeared, id is still null and the !! throws a
        // NullPointerException, so a response without id fails the read.
        return NavigateToDisplayPageAction(id!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NavigateToDisplayPageAction) =
        writeIdData(writer, customScalarAdapters, value)

    fun writeIdData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NavigateToDisplayPageAction) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
