package app.artwork2

import api.ConstantValue

object ArtworkDimensionDescriptorSource {
    /**
     * This getter keeps no cached copy, so every read returns SheetComponents.descriptor as it is
     * now.
     */
    val descriptor: ConstantValue
        get() = SheetComponents.descriptor
}
