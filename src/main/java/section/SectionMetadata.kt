package section

/**
 * Where a section of a discovery page stands: its edge, its row, the request that served it and
 * its tracking id. An entity of the section reads the row as its page and the tracking id as its
 * track id.
 */
interface SectionMetadata {
    val sectionEdgeId: String
    val row: Int
    val requestId: String?
    val trackingId: Int?

    val page: Int get() = row
    val trackId: Int? get() = trackingId
}
