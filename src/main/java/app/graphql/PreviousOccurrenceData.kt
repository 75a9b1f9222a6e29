package app.graphql

import g5.a0_2

data class PreviousOccurrenceData(
    val previousOccurrence: PreviousOccurrenceValue?
) : a0_2.a_2 {
    /**
     * The printed label uses the schema field name, not the property name.
     */
    override fun toString(): String = "Data(ngpLeaderboard_previousOccurrence=$previousOccurrence)"
}
