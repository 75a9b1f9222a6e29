/*
 * Returns the type field of LocalizedTextAdapter, read on each call.
 */
package app.artwork2

object TertiaryTreatmentProvider {
    fun getTertiaryTreatment(): g5.z_2 = LocalizedTextAdapter.type
}
