/*
 * Returns the type field of PlayerPrivacyDuplicateBlockErrorHolder, read on each call.
 */
package app.artwork2

object DefaultTreatmentProvider {
    fun getDefaultTreatment(): g5.z_2 = PlayerPrivacyDuplicateBlockErrorHolder.type
}
