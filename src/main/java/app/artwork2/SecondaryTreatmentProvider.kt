/*
 * Returns the type field of UpiHandleValidationError, read on each call.
 */
package app.artwork2

object SecondaryTreatmentProvider {
    fun getSecondaryTreatment(): g5.z_2 = UpiHandleValidationError.type
}
