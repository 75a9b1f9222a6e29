package app.artwork2

import api.ConstantValue

object ArtworkEntityDescriptorSource {
    /**
     * This getter forwards to ArtworkEntityDescriptor.descriptor on each access and caches
     * nothing.
     */
    val descriptor: ConstantValue
        get() = ArtworkEntityDescriptor.descriptor
}
