package app.artwork2

import api.ConstantValue

object ArtworkVarianceDescriptorSource {
    /**
     * The getter forwards to RecurringState.descriptor on each read and keeps no cached value.
     */
    val descriptor: ConstantValue
        get() = RecurringState.descriptor
}
