package app.artwork2

import api.ConstantValue

object ArtworkTypeDescriptorSource {
    /**
     * The getter returns ArtworkTypeDescriptor.descriptor fresh on every access.
     */
    val descriptor: ConstantValue
        get() = ArtworkTypeDescriptor.descriptor
}
