package app.artwork2

import com.apollographql.apollo3.api.ObjectType as ConstantValue

object ArtworkFormatDescriptorSource {
    /**
     * Each read forwards to KeepLocalSync.type, so nothing is cached here.
     */
    val descriptor: ConstantValue
        get() = KeepLocalSync.type
}
