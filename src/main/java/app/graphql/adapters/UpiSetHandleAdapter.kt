/*
 * Maps UpiSetHandleData to and from a JSON object with one nullable upiSetHandle object, whose
 * contents FriendshipResultAdapter reads and writes. fromJson returns when selectName gives any
 * index but 0, so the handle stays null if the field is absent. toJson always writes the field
 * name and passes the value, which may be null, through the nullable wrapper.
 */
package app.graphql.adapters

import app.graphql.UpiSetHandle
import app.graphql.UpiSetHandleData
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object UpiSetHandleAdapter : Adapter<UpiSetHandleData> {
    private val fieldNames: List<String> = listOf("upiSetHandle")
    val version: Int = 8
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleData {
        var upiSetHandle: UpiSetHandle? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> upiSetHandle = Adapters.nullable(Adapters.obj(FriendshipResultAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> return UpiSetHandleData(upiSetHandle = upiSetHandle)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSetHandleData) {
        writer.name("upiSetHandle")
        Adapters.nullable(Adapters.obj(FriendshipResultAdapter, true)).toJson(writer, customScalarAdapters, value.upiSetHandle)
    }
}
