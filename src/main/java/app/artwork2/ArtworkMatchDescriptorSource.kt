package app.artwork2

import api.ConstantValue

object ArtworkMatchDescriptorSource {
    /**
     * Reads are delegated to ArtworkMatchDescriptor.descriptor every time, so nothing is stored
     * here.
     */
    val descriptor: ConstantValue
        get() = ArtworkMatchDescriptor.descriptor
}
