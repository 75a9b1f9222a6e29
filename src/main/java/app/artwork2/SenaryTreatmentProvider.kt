/*
 * Returns the type field of VideoSummaryData, read on each call.
 */
package app.artwork2

object SenaryTreatmentProvider {
    fun getSenaryTreatment(): g5.z_2 = VideoSummaryData.type
}
