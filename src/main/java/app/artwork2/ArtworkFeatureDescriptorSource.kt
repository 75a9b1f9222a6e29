package app.artwork2

import com.apollographql.apollo3.api.ObjectType as ConstantValue

object ArtworkFeatureDescriptorSource {
    /**
     * Every read is forwarded to ArtworkFeatureDescriptor.type, with no local copy kept.
     */
    val descriptor: ConstantValue
        get() = ArtworkFeatureDescriptor.type
}
