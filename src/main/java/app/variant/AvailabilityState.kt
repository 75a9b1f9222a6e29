/*
 * Three availability states, with UNKNOWN kept separate from NOT_AVAILABLE.
 */
package app.variant

enum class AvailabilityState {
    UNKNOWN,

    NOT_AVAILABLE,

    AVAILABLE
}
