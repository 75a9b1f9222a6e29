/*
 * Reads and writes a PinotNavigateToHostAppAction that carries nothing but its __typename. Parsing
 * loops over matches of that single key and stops at the first other result. Writing emits the
 * name and value only.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object TypenameOnlyAdapter : Adapter<PinotNavigateToHostAppAction> {
    private val typenameKeys = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotNavigateToHostAppAction {
        var typename: String? = null
        // If the name repeats, the last value read wins.
        while (reader.selectName(typenameKeys) == 0) {
            typename = Adapters.a.fromJson(reader, customScalarAdapters)
        }
        // An object with no __typename throws NullPointerException at the !!.
        return PinotNavigateToHostAppAction(typename!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotNavigateToHostAppAction) {
        writer.name("__typename")
        Adapters.a.toJson(writer, customScalarAdapters, value.typename)
    }
}
