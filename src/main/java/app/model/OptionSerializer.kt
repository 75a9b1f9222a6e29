/*
 * OptionSerializer is the kotlinx GeneratedSerializer for Option, with a two-element descriptor:
 * index 0 is the required boolean and index 1 is the optional nullable label. deserialize records
 * which indices arrived in a bitmask and passes it to Option's mask constructor, which enforces
 * the required field. write always emits index 0 and emits index 1 only when it is non-null or the
 * format asks for defaults. A missing label therefore decodes back to null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model

import com.unity3d.player.UnityPlayerActivity
import kotlin.jvm.internal.Intrinsics
import org.jetbrains.annotations.NotNull
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OptionSerializer : GeneratedSerializer<Option> {

    private val generatedDescriptor: SerialDescriptor

    init {

        // The element count of 2 must match the number of addElement calls. The boolean argument
        // marks optional elements: false for index 0 and true for index 1.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(Option.decode(UnityPlayerActivity.adjustValue("")), this, 2)
        pluginGeneratedSerialDescriptor.addElement(Option.decode(UnityPlayerActivity.adjustValue("")), false)
        pluginGeneratedSerialDescriptor.addElement(Option.decode(UnityPlayerActivity.adjustValue("")), true)
        generatedDescriptor = pluginGeneratedSerialDescriptor

    }

    override val descriptor: SerialDescriptor get() = generatedDescriptor

    /**
     * Array positions must line up with the descriptor indices: boolean at 0, nullable string at
     * 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            Boolean.serializer(),
            String.serializer().nullable
        )

    override fun deserialize(decoder: Decoder): Option {

        Intrinsics.checkNotNullParameter(decoder, Option.decode(UnityPlayerActivity.adjustValue("")))
        val desc = generatedDescriptor
        val composite = decoder.beginStructure(desc)
        var reading: Boolean
        var s: String? = null
        var i: Int
        var enabled: Boolean
        // In sequential mode the format supplies every element in index order. Both values are
        // read directly, and the mask is set to 3 (both bits).
        if (composite.decodeSequentially()) {
            enabled = composite.decodeBooleanElement(desc, 0)
            s = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), null) as String?
            i = 3
        } else {
            var index: Int
            reading = true
            i = 0
            enabled = false
            // Reads indices until the decoder returns -1. Each known index sets its bit, and any
            // other index throws UnknownFieldException. For example, input holding only the label
            // gives i = 2, so the Option constructor throws for the missing enabled field.
            while (reading) {
                index = composite.decodeElementIndex(desc)
                if (index != -1) {
                    if (index == 0) {
                        enabled = composite.decodeBooleanElement(desc, 0)
                        i = i or 1
                    } else if (index == 1) {
                        // Passes the label read so far as the previous value.
                        s = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), s) as String?
                        i = i or 2
                    } else {
                        throw UnknownFieldException(index)
                    }
                } else {
                    reading = false
                }
            }
        }
        // endStructure runs before the Option is built, so a failure in the mask constructor
        // happens after the structure is closed.
        composite.endStructure(desc)
        return Option(i, enabled, s)

    }

    override fun serialize(encoder: Encoder, value: Option) {
        write(encoder, value)
    }


    fun write(@NotNull encoder: Encoder, @NotNull value: Option) {

        Intrinsics.checkNotNullParameter(encoder, Option.decode(UnityPlayerActivity.adjustValue("")))
        Intrinsics.checkNotNullParameter(value, Option.decode(UnityPlayerActivity.adjustValue("")))
        val desc = generatedDescriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeBooleanElement(desc, 0, value.enabled)
        // A null label is left out unless the format requests default values. Decoding then yields
        // null again through the mask constructor.
        if (composite.shouldEncodeElementDefault(desc, 1) || value.label != null) {
            composite.encodeNullableSerializableElement(desc, 1, String.serializer(), value.label)
        }
        composite.endStructure(desc)

    }
}
