package app.graphql3

/** A page's section edge: its typename and the section edge's fields. */
data class Edge5(
    val typename: String,
    val pinotSectionEdge: PinotSectionEdge,
)
