/*
 * Packs a density and a font scale into one Long inside an inline value class, with a NaN pair
 * serving as the unspecified value.
 */
package textlayout

import androidx.compose.ui.unit.Density

@JvmInline
value class PackedDensityScale private constructor(private val packedValue: Long) {
    companion object {
        /**
         * The mask on the font-scale bits in packDensityScale is needed because toLong
         * sign-extends a float whose sign bit is set, which would otherwise overwrite the density
         * half.
         */
        private val unspecifiedSize = packDensityScale(
            Float.NaN, Float.NaN
        )

        val unspecified get() = unspecifiedSize

        // density in the upper 32 bits, font scale in the lower 32 bits
        fun packDensityScale(density: Float, fontScale: Float) = PackedDensityScale(
            fontScale.toBits().toLong().and(0xFFFFFFFF)
                .or(density.toBits().toLong().shl(0x20))
        )

        fun fromDensity(density: Density) = packDensityScale(
            density.density, density.fontScale
        )
    }
}
