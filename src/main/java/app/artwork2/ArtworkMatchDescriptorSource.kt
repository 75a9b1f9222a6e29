package app.artwork2

import com.apollographql.apollo3.api.ObjectType as ConstantValue

object ArtworkMatchDescriptorSource {
    /**
     * Reads are delegated to ArtworkMatchDescriptor.type every time, so nothing is stored
     * here.
     */
    val descriptor: ConstantValue
        get() = ArtworkMatchDescriptor.type
}
