package app.artwork2

import api.ConstantValue

object ArtworkFormatDescriptorSource {
    /**
     * Each read forwards to KeepLocalSync.descriptor, so nothing is cached here.
     */
    val descriptor: ConstantValue
        get() = KeepLocalSync.descriptor
}
