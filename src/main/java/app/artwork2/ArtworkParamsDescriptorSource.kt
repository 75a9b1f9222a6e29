package app.artwork2

import api.ConstantValue

object ArtworkParamsDescriptorSource {
    /**
     * This delegates every read to ArtworkParamsDescriptor.descriptor without keeping a copy.
     */
    val descriptor: ConstantValue
        get() = ArtworkParamsDescriptor.descriptor
}
