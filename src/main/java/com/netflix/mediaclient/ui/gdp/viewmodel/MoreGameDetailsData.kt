/*
 * Holds the details shown for one game and renders them as text. toString joins each field to a
 * label from the companion object, in declaration order, and ends with ')'. The labels are
 * lateinit properties that initStrings assigns. The companion's init block calls initStrings while
 * the class is initialized, so the labels are set before any instance's toString reads them.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory

/**
 * Only advisory and minNumberOfPlayers are non-nullable. Any other field may be null, and toString
 * then appends the text "null" after its label. Lists are appended through their own toString, so
 * modes of listOf("a", "b") shows as [a, b].
 */
data class MoreGameDetailsData(
    val genre: String?,
    val certification: String?,
    val certificationDescriptions: List<String>?,
    val certificationContentDescription: String?,
    val advisory: ContentAdvisory,
    val certificationDescription: String?,
    val modes: List<String>?,
    val maxNumberOfPlayers: Int?,
    val minNumberOfPlayers: Int,
    val connectivityRequirements: String?,
    val compatibilityRequirements: String?,
    val allLanguages: List<String>?,
    val controllerSupport: Boolean?,
    val developer: String?,
    val version: String?,
    val releaseYear: Int?
) {
    // Built from the encoded labels rather than literal text
    override fun toString(): String =
        StringBuilder(genreLabelPrefix).append(genre).append(certificationLabel).append(certification)
            .append(certificationDescriptionsLabel).append(certificationDescriptions)
            .append(certificationContentDescriptionLabel).append(certificationContentDescription)
            .append(advisoryLabel).append(advisory).append(certificationDescriptionLabel).append(certificationDescription)
            .append(modesLabel).append(modes).append(maxNumberOfPlayersLabel).append(maxNumberOfPlayers)
            .append(minNumberOfPlayersLabel).append(minNumberOfPlayers)
            .append(connectivityRequirementsLabel).append(connectivityRequirements)
            .append(compatibilityRequirementsLabel).append(compatibilityRequirements)
            .append(allLanguagesLabel).append(allLanguages).append(controllerSupportLabel).append(controllerSupport)
            .append(developerLabel).append(developer).append(versionLabel).append(version)
            .append(releaseYearLabel).append(releaseYear).append(')').toString()

    /**
     * There is a single set of labels for the whole class, so reassigning one changes what every
     * instance's toString produces from then on.
     */
    companion object {
        // These properties have no default value, so reading one before initStrings has assigned
        // it throws UninitializedPropertyAccessException.
        lateinit var maxNumberOfPlayersLabel: String
        lateinit var releaseYearLabel: String
        lateinit var controllerSupportLabel: String
        lateinit var modesLabel: String
        lateinit var connectivityRequirementsLabel: String
        lateinit var compatibilityRequirementsLabel: String
        lateinit var advisoryLabel: String
        lateinit var genreLabelPrefix: String
        lateinit var developerLabel: String
        lateinit var allLanguagesLabel: String
        lateinit var certificationDescriptionLabel: String
        lateinit var versionLabel: String
        lateinit var advisoryNullMessage: String
        lateinit var minNumberOfPlayersLabel: String
        lateinit var certificationDescriptionsLabel: String
        lateinit var certificationContentDescriptionLabel: String
        lateinit var certificationLabel: String

        // Decodes the labels used by toString and the parameter checks
        @JvmStatic
        fun initStrings(reinit: Boolean = false) {
            // With reinit true, the nested call passes false, assigns every label once and
            // returns. The lines below then assign each label a second time, so the recursion
            // never goes deeper than one level.
            if (reinit) {
                initStrings()
            }
            // These assignments run in a different order from the one in which toString reads the
            // labels. That has no effect, because every label is assigned before initStrings
            // returns.
            maxNumberOfPlayersLabel = GameOrientation.PaB("")
            releaseYearLabel = GameOrientation.PaB("")
            controllerSupportLabel = GameOrientation.PaB("")
            modesLabel = GameOrientation.PaB("")
            connectivityRequirementsLabel = GameOrientation.PaB("")
            compatibilityRequirementsLabel = GameOrientation.PaB("")
            advisoryLabel = GameOrientation.PaB("")
            genreLabelPrefix = GameOrientation.PaB("")
            developerLabel = GameOrientation.PaB("")
            allLanguagesLabel = GameOrientation.PaB("")
            certificationDescriptionLabel = GameOrientation.PaB("")
            versionLabel = GameOrientation.PaB("")
            advisoryNullMessage = GameOrientation.PaB("")
            minNumberOfPlayersLabel = GameOrientation.PaB("")
            certificationDescriptionsLabel = GameOrientation.PaB("")
            certificationContentDescriptionLabel = GameOrientation.PaB("")
            certificationLabel = GameOrientation.PaB("")
        }
        // This runs during class initialization, before any instance exists to call toString.
        init {
            initStrings()
        }
    }
}
