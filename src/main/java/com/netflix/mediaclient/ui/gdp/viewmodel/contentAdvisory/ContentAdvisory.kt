/*
 * Holds content advisory data as one value that serves as both RatingDetails and Advisory: a
 * rating from an advisory board, plus optional localized advisories, broadcast details, icons and
 * timed message fields. Its toString joins the properties, each behind a label string. The labels
 * and the getData error message sit in companion fields. The companion's init fills them through
 * ESCountryContentAdvisoryProvider.decryptString before any instance can be used.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Properties without defaults (i18nRating, icons, advisoryBoard, ratingValue, ratingId,
 * ratingDescription, ratingShortDescription) must be passed at every construction, though null is
 * allowed. Only toString is replaced; equals, hashCode and copy still come from the data class and
 * cover every constructor property.
 */
data class ContentAdvisory(
        val i18nRating: String?,
        val i18nAdvisories: String? = null,
        val broadcastReleaseDate: String? = null,
        val broadcastDistributorName: String? = null,
        val icons: List<ContentAdvisoryIcon>?,
        val certSystemConfirmationId: String? = null,
        override val advisoryBoard: AdvisoryBoard?,
        override val ratingLevel: String? = null,
        override val ratingValue: String?,
        override val ratingId: String?,
        override val ratingDescription: String?,
        override val ratingShortDescription: String?,
        override val type: Advisory.Type? = null,
        override val duration: Float = 0f,
        override val delay: Float = 0f,
        override val message: String? = null,
        override val secondaryMessage: String? = null) : RatingDetails, Advisory {

    /**
     * Always throws NotImplementedError carrying unsupportedDataMessage, so no caller can get data
     * from a ContentAdvisory this way.
     */
    override fun getData(jsonElem: JsonElement): JsonObject {
        throw NotImplementedError(unsupportedDataMessage)
    }

    /**
     * Writes toStringPrefix, then i18nRating with no label, then each other property after its
     * label in constructor order, and closes with ')'. StringBuilder writes a null as null and a
     * Float in decimal form, so the default duration prints as durationLabel followed by 0.0.
     * List.toString prints icons by nesting each ContentAdvisoryIcon's own toString inside
     * brackets.
     */
    override fun toString(): String =
            StringBuilder(toStringPrefix)
                    .append(i18nRating)
                    .append(i18nAdvisoriesLabel).append(i18nAdvisories)
                    .append(broadcastReleaseDateLabel).append(broadcastReleaseDate)
                    .append(broadcastDistributorNameLabel).append(broadcastDistributorName)
                    .append(iconsLabel).append(icons)
                    .append(certSystemConfirmationIdLabel).append(certSystemConfirmationId)
                    .append(advisoryBoardLabel).append(advisoryBoard)
                    .append(ratingLevelLabel).append(ratingLevel)
                    .append(ratingValueLabel).append(ratingValue)
                    .append(ratingIdLabel).append(ratingId)
                    .append(ratingDescriptionLabel).append(ratingDescription)
                    .append(ratingShortDescriptionLabel).append(ratingShortDescription)
                    .append(typeLabel).append(type)
                    .append(durationLabel).append(duration)
                    .append(delayLabel).append(delay)
                    .append(messageLabel).append(message)
                    .append(secondaryMessageLabel).append(secondaryMessage)
                    .append(')').toString()

    companion object {
        // These are lateinit because initStrings assigns them rather than their declarations;
        // reading one before initStrings has run throws UninitializedPropertyAccessException.
        private lateinit var durationLabel: String
        private lateinit var secondaryMessageLabel: String
        private lateinit var delayLabel: String
        private lateinit var i18nAdvisoriesLabel: String
        private lateinit var broadcastReleaseDateLabel: String
        private lateinit var ratingIdLabel: String
        private lateinit var certSystemConfirmationIdLabel: String
        private lateinit var ratingDescriptionLabel: String
        private lateinit var ratingShortDescriptionLabel: String
        private lateinit var toStringPrefix: String
        private lateinit var messageLabel: String
        // Used as the message of the error that getData throws, not as a toString label.
        private lateinit var unsupportedDataMessage: String
        private lateinit var ratingValueLabel: String
        private lateinit var broadcastDistributorNameLabel: String
        private lateinit var typeLabel: String
        private lateinit var iconsLabel: String
        private lateinit var ratingLevelLabel: String
        private lateinit var advisoryBoardLabel: String

        // Runs when the class is initialized, so every label is set before any instance's toString
        // or getData reads it.
        init {
            initStrings(false)
        }

        // It is public and @JvmStatic, so code can rerun it to reassign every label. With recurse
        // true, the nested call assigns them and this call then assigns them again.
        @JvmStatic
        fun initStrings(recurse: Boolean) {
            if (recurse) {
                initStrings(false)
            }

            durationLabel = ESCountryContentAdvisoryProvider.decryptString(
                    ""
            )
            secondaryMessageLabel = ESCountryContentAdvisoryProvider.decryptString(
                    ""
            )
            delayLabel = ESCountryContentAdvisoryProvider.decryptString(
                    ""
            )
            i18nAdvisoriesLabel = ESCountryContentAdvisoryProvider.decryptString(
                    ""
            )
            broadcastReleaseDateLabel = ESCountryContentAdvisoryProvider.decryptString(
                    ""
            )
            ratingIdLabel = ESCountryContentAdvisoryProvider.decryptString(
                    ""
            )
            certSystemConfirmationIdLabel = ESCountryContentAdvisoryProvider.decryptString(
                    ""
            )
            ratingDescriptionLabel = ESCountryContentAdvisoryProvider.decryptString(
                    ""
            )
            ratingShortDescriptionLabel = ESCountryContentAdvisoryProvider.decryptString(
                    ""
            )
            toStringPrefix = ESCountryContentAdvisoryProvider.decryptString(
                    ""
            )
            messageLabel = ESCountryContentAdvisoryProvider.decryptString(
                    ""
            )
            unsupportedDataMessage = ESCountryContentAdvisoryProvider.decryptString(
                    ""
            )
            ratingValueLabel = ESCountryContentAdvisoryProvider.decryptString(
                    ""
            )
            broadcastDistributorNameLabel = ESCountryContentAdvisoryProvider.decryptString(
                    ""
            )
            typeLabel = ESCountryContentAdvisoryProvider.decryptString(
                    ""
            )
            iconsLabel = ESCountryContentAdvisoryProvider.decryptString(
                    ""
            )
            ratingLevelLabel = ESCountryContentAdvisoryProvider.decryptString(
                    ""
            )
            advisoryBoardLabel = ESCountryContentAdvisoryProvider.decryptString(
                    ""
            )
        }
    }
}
