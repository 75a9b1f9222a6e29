/*
 * Returns the type field of PersistContinuation, read on each call.
 */
package app.artwork2

object QuaternaryTreatmentProvider {
    fun getQuaternaryTreatment(): g5.z_2 = PersistContinuation.type
}
