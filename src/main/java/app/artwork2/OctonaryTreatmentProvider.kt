/*
 * Returns the type field of OctonaryHolder, read on each call.
 */
package app.artwork2

object OctonaryTreatmentProvider {
    fun getOctonaryTreatment(): g5.z_2 = OctonaryHolder.type
}
