/*
 * Reads and writes JsonPrimitive values through the Json format's own decoder and encoder.
 * deserialize reads one whole JSON element and rejects anything that is not a primitive. serialize
 * picks the JsonNull or JsonLiteral serializer based on the value.
 */
package serialization.jsonprimitive

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonLiteral
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.asJsonDecoder
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.verify

/**
 * A serializer for [JsonPrimitive]. [JsonNull] is written with [JsonNullSerializer], any other value as a
 * [JsonLiteral].
 */
@PublishedApi
internal object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {
    /**
     * Declared as a STRING primitive kind under the JsonPrimitive serial name.
     */
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): JsonPrimitive {
        // Reads the next element whatever its shape, so the check below can reject objects and
        // arrays.
        val element = decoder.asJsonDecoder().decodeJsonElement()
        if (element !is JsonPrimitive) {
            // Input such as {"a":1} or [1] ends decoding here, and the message names the element's
            // class.
            throw JsonDecodingException(
                -1,
                "Unexpected JSON element, expected JsonPrimitive, had " + element::class,
                element.toString()
            )
        }
        return element
    }

    override fun serialize(encoder: Encoder, value: JsonPrimitive) {
        // Checks that the encoder belongs to the Json format before any value is written.
        verify(encoder)
        // The else branch casts to JsonLiteral, so any non-null value reaching it must be a
        // JsonLiteral instance.
        when (value) {
            is JsonNull -> encoder.encodeSerializableValue(JsonNullSerializer, JsonNull)
            else -> encoder.encodeSerializableValue(JsonLiteralSerializer, value as JsonLiteral)
        }
    }
}
