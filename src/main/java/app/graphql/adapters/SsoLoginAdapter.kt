/*
 * Reads and writes the ngpSSOLogin field of SingleDataWrapper, passing the nested object to
 * PlayerUpdateResultAdapter through a nullable adapter in both directions.
 */
package app.graphql.adapters

import app.graphql.SingleDataWrapper
import app.graphql.TaggedReference
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object SsoLoginAdapter : Adapter<SingleDataWrapper> {
    private val responseNames: List<String> = listOf("ngpSSOLogin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDataWrapper {
        var data: TaggedReference? = null
        // A missing or null ngpSSOLogin leaves data null rather than failing, and only a present
        // object reaches PlayerUpdateResultAdapter.
        while (reader.selectName(responseNames) == 0) {
            data = Adapters.nullable(Adapters.obj(PlayerUpdateResultAdapter, true))
                .fromJson(reader, customScalarAdapters)
        }
        return SingleDataWrapper(data = data)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDataWrapper) {
        // The field name is written even when data is null.
        writer.name("ngpSSOLogin")
        Adapters.nullable(Adapters.obj(PlayerUpdateResultAdapter, true))
            .toJson(writer, customScalarAdapters, value.data)
    }
}
