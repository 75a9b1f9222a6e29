package app.artwork2

import api.ConstantValue

object ArtworkFeatureDescriptorSource {
    /**
     * Every read is forwarded to ArtworkFeatureDescriptor.descriptor, with no local copy kept.
     */
    val descriptor: ConstantValue
        get() = ArtworkFeatureDescriptor.descriptor
}
