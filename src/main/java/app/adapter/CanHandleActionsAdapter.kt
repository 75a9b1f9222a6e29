/*
 * Writes a CapabilitiesButtonInput by emitting its canHandleActions list.
 * CustomScalarWrapperAdapter encodes each element as its raw value. Reading always throws a field
 * error.
 */
package app.adapter

import app.artwork2.CapabilitiesButtonInput
import app.graphql.adapters.FieldErrorFactory
import g5.Adapter
import g5.Adapters
import com.apollographql.apollo3.api.Optional
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object CanHandleActionsAdapter: Adapter<CapabilitiesButtonInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CapabilitiesButtonInput {
        throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CapabilitiesButtonInput) {
        // When the Optional is Absent, the key is left out. Otherwise the present, nullable and
        // list wrappers are applied to value.canHandleActions from the outside in.
        if (value.canHandleActions is Optional.Present) {
            writer.name("canHandleActions")
            Adapters.present(Adapters.nullable(Adapters.list(CustomScalarWrapperAdapter))).toJson(writer, customScalarAdapters, value.canHandleActions)
        }
    }
}
