/*
 * Serializes a SyntheticAllocationPayload into GraphQL request JSON and refuses to read one.
 * toJson checks four Optional fields in a fixed order and writes a name and value only for those
 * that are Optional.Present, into an object the caller has already opened.
 */
package app.adapter

import app.artwork2.SyntheticAllocationPayload
import app.graphql.adapters.FieldErrorFactory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

internal object AppVersionInfoAdapter : Adapter<SyntheticAllocationPayload> {
    /**
     * Never returns: it always throws the error that FieldErrorFactory builds, whose message marks
     * the type as input-only.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
            : SyntheticAllocationPayload {
        throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")}

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            `value`: SyntheticAllocationPayload) {
        // An Absent field leaves no key at all, while Present(null) still writes the key followed
        // by a JSON null.
        if (`value`.appVersion is Optional.Present) {
            writer.name("appVersion")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.appVersion)
        }
        if (`value`.appVersionState is Optional.Present) {
            writer.name("appVersionState")
            // appVersionState goes through IdScalarAdapter made nullable, unlike the three plain
            // nullable strings around it.
            IdScalarAdapter.nullable().present().toJson(writer, customScalarAdapters, `value`.appVersionState)
        }
        if (`value`.osVersion is Optional.Present) {
            writer.name("osVersion")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.osVersion)
        }
        if (`value`.sdkVersion is Optional.Present) {
            writer.name("sdkVersion")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.sdkVersion)
        }
    }
}
