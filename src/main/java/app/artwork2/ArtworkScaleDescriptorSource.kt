package app.artwork2

import api.ConstantValue

object ArtworkScaleDescriptorSource {
    /**
     * Every read returns ProgressTypeConstants.descriptor, and this object holds no copy of it.
     */
    val descriptor: ConstantValue
        get() = ProgressTypeConstants.descriptor
}
