package app.variant

/**
 * Holds whether a feature's stored data can be used; it stays UNKNOWN until first checked.
 */
class AvailabilityHolder {
    @Volatile
    var state: AvailabilityState = AvailabilityState.UNKNOWN
}
