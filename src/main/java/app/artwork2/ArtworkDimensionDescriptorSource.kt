package app.artwork2

import com.apollographql.apollo3.api.ObjectType as ConstantValue

object ArtworkDimensionDescriptorSource {
    /**
     * This getter keeps no cached copy, so every read returns SheetComponents.type as it is
     * now.
     */
    val descriptor: ConstantValue
        get() = SheetComponents.type
}
