/*
 * Returns the type field of LeaderboardInfoTypename, read on each call.
 */
package app.artwork2

object SeptenaryTreatmentProvider {
    fun getSeptenaryTreatment(): g5.z_2 = LeaderboardInfoTypename.type
}
