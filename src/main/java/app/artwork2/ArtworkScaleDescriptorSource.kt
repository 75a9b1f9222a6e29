package app.artwork2

import com.apollographql.apollo3.api.ObjectType as ConstantValue

object ArtworkScaleDescriptorSource {
    /**
     * Every read returns ProgressTypeConstants.type, and this object holds no copy of it.
     */
    val descriptor: ConstantValue
        get() = ProgressTypeConstants.type
}
