/*
 * RecordSerializer is the kotlinx GeneratedSerializer for Record. Its four-element descriptor
 * fixes the indices: first is 0, second is 1, key is 2 and items is 3. deserialize collects
 * whatever elements the format delivers, sets one mask bit per index, and hands the mask to
 * Record's constructor, which throws unless all four bits are set. write always emits all four
 * elements, since none are optional. The items list is handled by Record's
 * ListSerializer(OptionSerializer), so each Option goes through OptionSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model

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

object RecordSerializer : GeneratedSerializer<Record> {

    private val generatedDescriptor: SerialDescriptor

    init {

        // Every element is registered as non-optional, in the index order that deserialize and
        // write rely on.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(Option.decode(""), this, 4)
        pluginGeneratedSerialDescriptor.addElement(Option.decode(""), false)
        pluginGeneratedSerialDescriptor.addElement(Option.decode(""), false)
        pluginGeneratedSerialDescriptor.addElement(Option.decode(""), false)
        pluginGeneratedSerialDescriptor.addElement(Option.decode(""), false)
        generatedDescriptor = pluginGeneratedSerialDescriptor

    }


    override val descriptor: SerialDescriptor get() = generatedDescriptor

    /**
     * String serializers fill positions 0 to 2. The !! relies on Record.childSerializers holding a
     * non-null serializer at index 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> {

        val serializers = Record.childSerializers
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(stringSerializer, stringSerializer, stringSerializer, serializers[3]!!)

    }


    override fun deserialize(decoder: Decoder): Record {

        val desc = generatedDescriptor
        val composite = decoder.beginStructure(desc)
        val serializers = Record.childSerializers
        var s: String? = null
        var i = 0
        var s2: String? = null
        var s3: String? = null
        var list: List<Option>? = null
        // In sequential mode all four elements arrive in order, so the mask is set to 15. Note
        // that s3 holds index 1 (second) and s2 holds index 2 (key).
        if (composite.decodeSequentially()) {
            s = composite.decodeStringElement(desc, 0)
            s3 = composite.decodeStringElement(desc, 1)
            s2 = composite.decodeStringElement(desc, 2)
            list = composite.decodeSerializableElement(desc, 3, serializers[3] as KSerializer<List<Option>>, null)
            i = 15
        } else {
            // Reads indices until -1, setting bits 1, 2, 4 and 8 for indices 0 to 3; any other
            // index throws UnknownFieldException. For example, input without items gives i = 7,
            // and the constructor then throws for the missing field.
            var reading = true
            while (reading) {
                val index = composite.decodeElementIndex(desc)
                if (index != -1) {
                    if (index == 0) {
                        s = composite.decodeStringElement(desc, 0)
                        i = i or 1
                    } else if (index == 1) {
                        s3 = composite.decodeStringElement(desc, 1)
                        i = i or 2
                    } else if (index == 2) {
                        s2 = composite.decodeStringElement(desc, 2)
                        i = i or 4
                    } else if (index == 3) {
                        // Passes the list read so far as the previous value.
                        list = composite.decodeSerializableElement(desc, 3, serializers[3] as KSerializer<List<Option>>, list)
                        i = i or 8
                    } else {
                        throw UnknownFieldException(index)
                    }
                } else {
                    reading = false
                }
            }
        }
        composite.endStructure(desc)
        // Argument order is s, s3, s2, which maps to first, second, key and undoes the swapped
        // variable names above.
        return Record(i, s, s3, s2, list)

    }

    override fun serialize(encoder: Encoder, value: Record) {
        write(encoder, value)
    }


    /**
     * Writes all four elements unconditionally, in descriptor order.
     */
    fun write(@NotNull encoder: Encoder, @NotNull value: Record) {

        val desc = generatedDescriptor
        val composite = encoder.beginStructure(desc)
        val serializers = Record.childSerializers
        composite.encodeStringElement(desc, 0, value.first)
        composite.encodeStringElement(desc, 1, value.second)
        composite.encodeStringElement(desc, 2, value.key)
        composite.encodeSerializableElement(desc, 3, serializers[3] as KSerializer<List<Option>>, value.items)
        composite.endStructure(desc)

    }


}
