package app.artwork2

import com.apollographql.apollo3.api.ObjectType as ConstantValue

object ArtworkDescriptorSource {
    /**
     * Each access reads NotFoundType.type again, because nothing is stored in this object.
     */
    val descriptor: ConstantValue
        get() = NotFoundType.type
}
