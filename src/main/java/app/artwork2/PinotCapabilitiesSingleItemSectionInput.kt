/*
 * Holds base as a Present Optional whose OptionalCountryInput may still be null.
 */
package app.artwork2

import com.apollographql.apollo3.api.Optional

public data class PinotCapabilitiesSingleItemSectionInput(
  public val base: Optional.Present<OptionalCountryInput?>,
)
