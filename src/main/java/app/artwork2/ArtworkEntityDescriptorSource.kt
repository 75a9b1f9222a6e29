package app.artwork2

import com.apollographql.apollo3.api.ObjectType as ConstantValue

object ArtworkEntityDescriptorSource {
    /**
     * This getter forwards to ArtworkEntityDescriptor.type on each access and caches
     * nothing.
     */
    val descriptor: ConstantValue
        get() = ArtworkEntityDescriptor.type
}
