package app.adapter

import app.artwork2.ArtworkDimension
import app.artwork2.ArtworkParams
import app.graphql.adapters.FieldErrorFactory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/**
 * Writes ArtworkParams, the artwork that an operation asks for: its type, formats, size and
 * features. Only Present fields are written; reading throws, as for every input type.
 */
object ImageParamsAdapter : Adapter<ArtworkParams> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkParams =
        throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkParams) {
        if (value.artworkType is Optional.Present) {
            writer.name("artworkType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.artworkType.value?.rawValue)
        }
        if (value.format is Optional.Present) {
            writer.name("format")
            CustomStringAdapterE.nullable().present().toJson(writer, customScalarAdapters, value.format)
        }
        if (value.formats is Optional.Present) {
            writer.name("formats")
            CustomStringAdapterE.list().nullable().present().toJson(writer, customScalarAdapters, value.formats)
        }
        if (value.dimension is Optional.Present) {
            writer.name("dimension")
            DimensionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.dimension)
        }
        if (value.features is Optional.Present) {
            writer.name("features")
            ArticleFieldsAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.features)
        }
    }

    /** Writes the size asked for and how the backend may match it. */
    private object DimensionAdapter : Adapter<ArtworkDimension> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkDimension =
            throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkDimension) {
            if (value.width is Optional.Present) {
                writer.name("width")
                NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.width)
            }
            if (value.height is Optional.Present) {
                writer.name("height")
                NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.height)
            }
            if (value.matchStrategy is Optional.Present) {
                writer.name("matchStrategy")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.matchStrategy.value?.value)
            }
            if (value.widthVariance is Optional.Present) {
                writer.name("widthVariance")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.widthVariance.value?.value)
            }
            if (value.heightVariance is Optional.Present) {
                writer.name("heightVariance")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.heightVariance.value?.value)
            }
            if (value.scaleStrategy is Optional.Present) {
                writer.name("scaleStrategy")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.scaleStrategy.value?.value)
            }
        }
    }
}
