/*
 * Converts a RegisterPushConsent to and from a JSON object with a single infos field. Both the
 * list and its individual elements are wrapped as nullable, and each element is decoded by
 * SuccessAdapter. fromJson reads until selectName returns anything other than 0. writeFields
 * writes the key and the list through the same adapter chain.
 */
package app.graphql.adapters

import app.graphql.RegisterPushConsent
import app.graphql.SuccessInfo
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object InfoListAdapter2 : Adapter<RegisterPushConsent> {
    private val FIELD_NAMES = listOf("infos")
    const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterPushConsent {
        var infos: List<SuccessInfo?>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The adapters nest, from the outside in, as: nullable, list, nullable element,
                // then the SuccessAdapter object. The result is cast to List<SuccessInfo?>?, so a
                // list whose first entry is null keeps that null at index 0.
                0 -> infos = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SuccessAdapter)))).fromJson(reader, customScalarAdapters) as List<SuccessInfo?>?
                else -> break
            }
        }
        // Nothing is asserted, so a missing infos key leaves infos null.
        return RegisterPushConsent(
                infos = infos
        )
    }

    fun writeFields(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RegisterPushConsent
    ) {
        writer.name("infos")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SuccessAdapter)))).toJson(writer, customScalarAdapters, value.infos)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RegisterPushConsent
    ) = writeFields(writer, customScalarAdapters, value)
}
