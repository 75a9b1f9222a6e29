/*
 * Value holder for paging state, with two nullable cursors and two flags. Equality covers all four
 * fields, and toString prints under the name PageInfo.
 */
package app.graphql3

class PageInfo2(
    val startCursor: String?,
    val endCursor: String?,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageInfo2) return false

        if (startCursor != other.startCursor) return false
        if (endCursor != other.endCursor) return false
        if (hasNextPage != other.hasNextPage) return false
        if (hasPreviousPage != other.hasPreviousPage) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the multiply-by-31 scheme, counting a null cursor as 0. For
        // example, with both cursors null and both flags false, result goes 0, 0, 1237, then
        // 31*1237+1237 = 39584, because false hashes to 1237 on the JVM.
        var result = startCursor?.hashCode() ?: 0
        result = 31 * result + (endCursor?.hashCode() ?: 0)
        result = 31 * result + hasNextPage.hashCode()
        result = 31 * result + hasPreviousPage.hashCode()
        return result
    }

    override fun toString(): String =
        "PageInfo(startCursor=$startCursor, endCursor=$endCursor, hasNextPage=$hasNextPage, " +
                "hasPreviousPage=$hasPreviousPage)"
}
