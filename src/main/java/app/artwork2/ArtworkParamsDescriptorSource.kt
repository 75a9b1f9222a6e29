package app.artwork2

import com.apollographql.apollo3.api.ObjectType as ConstantValue

object ArtworkParamsDescriptorSource {
    /**
     * This delegates every read to ArtworkParamsDescriptor.type without keeping a copy.
     */
    val descriptor: ConstantValue
        get() = ArtworkParamsDescriptor.type
}
