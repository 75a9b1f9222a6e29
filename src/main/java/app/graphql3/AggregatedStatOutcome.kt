/*
 * Holds a stat lookup result: __typename plus three nullable variants, one success value and two
 * error kinds.
 */
package app.graphql3

public data class AggregatedStatOutcome(
  public val __typename: kotlin.String,
  public val onNGPStat_StatValueSuccess: AggregatedStat2?,
  public val onNGPStat_UnknownStatDefinitionError: UnknownStatError?,
  public val onNGPStat_StatValueNotFoundError: NgpStatValueNotFoundError?,
) : g5.t_2
