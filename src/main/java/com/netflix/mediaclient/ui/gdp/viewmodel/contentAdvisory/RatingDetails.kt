package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

/** A game's rating by its board, which the board's provider turns into an icon. */
interface RatingDetails {
    val advisoryBoard: AdvisoryBoard?
    val ratingLevel: String?
    val ratingValue: String?
    val ratingId: String?
    val ratingDescription: String?
    val ratingShortDescription: String?
}
