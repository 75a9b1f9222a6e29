/*
 * Returns the type field of PrimaryTreatment, read on each call.
 */
package app.artwork2

object PrimaryTreatmentProvider {
    fun getPrimaryTreatment(): g5.z_2 = PrimaryTreatment.type
}
