package section

/** A section whose entities come in pages; [endCursor] is where the next page starts. */
interface PagedSection {
    val endCursor: String?
}
