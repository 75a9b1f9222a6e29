/*
 * Holds one content-rating record, made up of the certification, the rating board, the maturity
 * level and the reason list, with every field nullable. It also exposes the numeric rating id as
 * text.
 */
package app.graphql3

data class ContentAdvisory2(
    val certificationValue: String?,
    val certificationRatingId: Int?,
    val boardId: Int?,
    val boardName: String?,
    val i18nRating: String?,
    val maturityLevel: Int?,
    val reasons: List<IconText?>?,
    val maturityDescription: String?,
    val shortDescription: String?
) {
    /** The certification rating id as text, under the name that the game details page reads. */
    val ratingId: String? get() = certificationRatingId?.toString()

    /**
     * The label reads ContentAdvisory, without the 2, so log output shows that name. Null fields
     * print as "null".
     */
    override fun toString(): String =
        "ContentAdvisory(certificationValue=$certificationValue, certificationRatingId=$certificationRatingId, " +
            "boardId=$boardId, boardName=$boardName, i18nRating=$i18nRating, maturityLevel=$maturityLevel, " +
            "reasons=$reasons, maturityDescription=$maturityDescription, shortDescription=$shortDescription)"
}
