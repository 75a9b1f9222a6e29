package app.artwork2

import api.ConstantValue

object ArtworkDescriptorSource {
    /**
     * Each access reads NotFoundType.descriptor again, because nothing is stored in this object.
     */
    val descriptor: ConstantValue
        get() = NotFoundType.descriptor
}
