/*
 * Returns the type field of State, read on each call.
 */
package app.artwork2

object QuinaryTreatmentProvider {
    fun getQuinaryTreatment(): g5.z_2 = State.type
}
