package app.artwork2

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, so callers pass only needed sections.
 */
public data class PinotCapabilitiesBySectionInput(
    public val pinotCarousel: Optional<*> = Optional.Absent,
    public val pinotGallery: Optional<*> = Optional.Absent,
    public val pinotList: Optional<*> = Optional.Absent,
    public val pinotSingleItem: Optional<*> = Optional.Absent,
    public val pinotZeroItems: Optional<*> = Optional.Absent,
)
