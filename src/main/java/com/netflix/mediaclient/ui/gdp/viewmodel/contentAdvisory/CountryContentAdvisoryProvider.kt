/*
 * Declares the per-board lookup that turns rating details or an advisory id into a nullable
 * Android resource id.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

interface CountryContentAdvisoryProvider {
    fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean = false): Int?

    fun getAdvisoryIconResource(context: Context, id: String): Int?
}
