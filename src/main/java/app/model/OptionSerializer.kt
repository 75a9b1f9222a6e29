package app.model

import com.unity3d.player.UnityPlayerActivity
import kotlin.jvm.internal.Intrinsics
import org.jetbrains.annotations.NotNull
import wc.i1_2
import wc.w0_2
import wc.z_2

object OptionSerializer : z_2<Option> {

    private val generatedDescriptor: uc.f_2

    init {

        val pluginGeneratedSerialDescriptor = w0_2(Option.decode(UnityPlayerActivity.adjustValue("")), this, 2)
        pluginGeneratedSerialDescriptor.k(Option.decode(UnityPlayerActivity.adjustValue("")), false)
        pluginGeneratedSerialDescriptor.k(Option.decode(UnityPlayerActivity.adjustValue("")), true)
        generatedDescriptor = pluginGeneratedSerialDescriptor

    }

    override fun a(): uc.f_2 = generatedDescriptor

    override fun e(): Array<sc.b_2<*>> =
        arrayOf<sc.b_2<*>>(
            wc.h_2.a,
            tc.a_2.p(i1_2.a)
        )

    override fun d(decoder: vc.e_2): Option {

        Intrinsics.checkNotNullParameter(decoder, Option.decode(UnityPlayerActivity.adjustValue("")))
        val desc = generatedDescriptor
        val composite = decoder.c(desc)
        var reading: Boolean
        var s: String? = null
        var i: Int
        var enabled: Boolean
        if (composite.y()) {
            enabled = composite.e(desc, 0)
            s = composite.o(desc, 1, i1_2.a, null) as String?
            i = 3
        } else {
            var index: Int
            reading = true
            i = 0
            enabled = false
            while (reading) {
                index = composite.z(desc)
                if (index != -1) {
                    if (index == 0) {
                        enabled = composite.e(desc, 0)
                        i = i or 1
                    } else if (index == 1) {
                        s = composite.o(desc, 1, i1_2.a, s) as String?
                        i = i or 2
                    } else {
                        throw sc.i_2(index)
                    }
                } else {
                    reading = false
                }
            }
        }
        composite.b(desc)
        return Option(i, enabled, s)

    }

    override fun c(encoder: vc.f_2, value: Option) {
        write(encoder, value)
    }


    fun write(@NotNull encoder: vc.f_2, @NotNull value: Option) {

        Intrinsics.checkNotNullParameter(encoder, Option.decode(UnityPlayerActivity.adjustValue("")))
        Intrinsics.checkNotNullParameter(value, Option.decode(UnityPlayerActivity.adjustValue("")))
        val desc = generatedDescriptor
        val composite = encoder.c(desc)
        composite.e(desc, 0, value.enabled)
        if (composite.z(desc, 1) || value.label != null) {
            composite.D(desc, 1, i1_2.a, value.label)
        }
        composite.b(desc)

    }
}
