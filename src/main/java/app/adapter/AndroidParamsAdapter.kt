package app.adapter

import app.artwork2.AndroidSdkConfigParams
import app.artwork2.SdkConfigParams
import app.graphql.adapters.FieldErrorFactory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/**
 * Writes the SDK configuration's parameters: the device's Android parameters, when Present.
 * Reading throws, as for every input type.
 */
object AndroidParamsAdapter : Adapter<SdkConfigParams> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SdkConfigParams =
        throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SdkConfigParams) {
        if (value.androidParams is Optional.Present) {
            writer.name("androidParams")
            DeviceInfoAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.androidParams as Optional.Present<AndroidSdkConfigParams?>)
        }
    }
}
