package app.artwork2

import g5.c0_2

/**
 * Every field defaults to c0_2.a_2.b, so callers pass only needed sections.
 */
public data class PinotCapabilitiesBySectionInput(
    public val pinotCarousel: c0_2 = c0_2.a_2.b,
    public val pinotGallery: c0_2 = c0_2.a_2.b,
    public val pinotList: c0_2 = c0_2.a_2.b,
    public val pinotSingleItem: c0_2 = c0_2.a_2.b,
    public val pinotZeroItems: c0_2 = c0_2.a_2.b,
)
