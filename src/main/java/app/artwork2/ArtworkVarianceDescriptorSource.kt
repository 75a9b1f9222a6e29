package app.artwork2

import com.apollographql.apollo3.api.ObjectType as ConstantValue

object ArtworkVarianceDescriptorSource {
    /**
     * The getter forwards to RecurringState.type on each read and keeps no cached value.
     */
    val descriptor: ConstantValue
        get() = RecurringState.type
}
