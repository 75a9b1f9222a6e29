package app.model

import org.jetbrains.annotations.NotNull
import wc.i1_2
import wc.w0_2
import wc.z_2

object RecordSerializer : z_2<Record> {

    private val generatedDescriptor: uc.f_2

    init {

        val pluginGeneratedSerialDescriptor = w0_2(Option.decode(""), this, 4)
        pluginGeneratedSerialDescriptor.k(Option.decode(""), false)
        pluginGeneratedSerialDescriptor.k(Option.decode(""), false)
        pluginGeneratedSerialDescriptor.k(Option.decode(""), false)
        pluginGeneratedSerialDescriptor.k(Option.decode(""), false)
        generatedDescriptor = pluginGeneratedSerialDescriptor

    }


    override fun a(): uc.f_2 = generatedDescriptor

    override fun e(): Array<sc.b_2<*>> {

        val serializers = Record.childSerializers
        val stringSerializer = i1_2.a
        return arrayOf<sc.b_2<*>>(stringSerializer, stringSerializer, stringSerializer, serializers[3]!!)

    }


    override fun d(decoder: vc.e_2): Record {

        val desc = generatedDescriptor
        val composite = decoder.c(desc)
        val serializers = Record.childSerializers
        var s: String? = null
        var i = 0
        var s2: String? = null
        var s3: String? = null
        var list: List<Option>? = null
        if (composite.y()) {
            s = composite.h(desc, 0)
            s3 = composite.h(desc, 1)
            s2 = composite.h(desc, 2)
            list = composite.t(desc, 3, serializers[3] as sc.b_2<List<Option>>, null)
            i = 15
        } else {
            var reading = true
            while (reading) {
                val index = composite.z(desc)
                if (index != -1) {
                    if (index == 0) {
                        s = composite.h(desc, 0)
                        i = i or 1
                    } else if (index == 1) {
                        s3 = composite.h(desc, 1)
                        i = i or 2
                    } else if (index == 2) {
                        s2 = composite.h(desc, 2)
                        i = i or 4
                    } else if (index == 3) {
                        list = composite.t(desc, 3, serializers[3] as sc.b_2<List<Option>>, list)
                        i = i or 8
                    } else {
                        throw sc.i_2(index)
                    }
                } else {
                    reading = false
                }
            }
        }
        composite.b(desc)
        return Record(i, s, s3, s2, list)

    }

    override fun c(encoder: vc.f_2, value: Record) {
        write(encoder, value)
    }


    fun write(@NotNull encoder: vc.f_2, @NotNull value: Record) {

        val desc = generatedDescriptor
        val composite = encoder.c(desc)
        val serializers = Record.childSerializers
        composite.v(desc, 0, value.first)
        composite.v(desc, 1, value.second)
        composite.v(desc, 2, value.key)
        composite.r(desc, 3, serializers[3] as sc.b_2<List<Option>>, value.items)
        composite.b(desc)

    }


}
