package app.artwork2

import com.apollographql.apollo3.api.ObjectType as ConstantValue

object ArtworkTypeDescriptorSource {
    /**
     * The getter returns ArtworkTypeDescriptor.type fresh on every access.
     */
    val descriptor: ConstantValue
        get() = ArtworkTypeDescriptor.type
}
