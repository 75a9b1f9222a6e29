package app.graphql

import com.apollographql.apollo3.api.Operation

data class PreviousOccurrenceData(
    val previousOccurrence: PreviousOccurrenceValue?
) : Operation.Data {
    /**
     * The printed label uses the schema field name, not the property name.
     */
    override fun toString(): String = "Data(ngpLeaderboard_previousOccurrence=$previousOccurrence)"
}
