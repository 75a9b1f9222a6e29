/*
 * Holds the content shown on a game's detail page as an immutable value and builds a custom text
 * form of it. The companion's init block fills a set of lateinit string fields through
 * GameOrientation.PaB once, and toString reads the label fields, pairing each with one property.
 * The labels must be set before toString runs, because reading a lateinit field early throws
 * UninitializedPropertyAccessException.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory

/**
 * As a data class, its equals, hashCode, copy and componentN functions come from these sixteen
 * constructor properties, while toString is overridden below. Only subGameName,
 * certificationDescription and sharedMetadataUUID may be null.
 */
data class GameDetailPageData(
    val portraitBillboardImageUrl: String,
    val landscapeBillboardImageUrl: String,
    val appIconImageUrl: String,
    val gameName: String,
    val subGameName: String?,
    val synopsis: String,
    val supplementalMessage: String,
    val mediaList: List<String>,
    val relatedGames: List<SimilarGame>,
    val advisory: ContentAdvisory,
    val certificationDescription: String?,
    val moreGameDetails: MoreGameDetailsData,
    val packageName: String,
    val orientation: GameOrientation,
    val sharedUuid: String,
    val sharedMetadataUUID: String?
) {
    /**
     * Each field ending in Label is read by toString and holds the text placed before one
     * property, giving sixteen labels for sixteen properties. All fields are set in a single pass
     * by initStrings.
     */
    companion object {
        private lateinit var portraitName: String
        private lateinit var portraitLabel: String
        private lateinit var landscapeName: String
        private lateinit var landscapeLabel: String
        private lateinit var appIconName: String
        private lateinit var appIconLabel: String
        private lateinit var gameNameName: String
        private lateinit var gameNameLabel: String
        private lateinit var subGameNameLabel: String
        private lateinit var synopsisName: String
        private lateinit var synopsisLabel: String
        private lateinit var supplementalMessageName: String
        private lateinit var supplementalLabel: String
        private lateinit var mediaListName: String
        private lateinit var mediaListLabel: String
        private lateinit var relatedGamesName: String
        private lateinit var relatedGamesLabel: String
        private lateinit var advisoryName: String
        private lateinit var advisoryLabel: String
        private lateinit var certificationLabel: String
        private lateinit var moreGameDetailsName: String
        private lateinit var moreDetailsLabel: String
        private lateinit var packageNameKey: String
        private lateinit var packageNameLabel: String
        private lateinit var orientationName: String
        private lateinit var orientationLabel: String
        private lateinit var sharedUuidName: String
        private lateinit var sharedUuidLabel: String
        private lateinit var sharedMetadataLabel: String

        /**
         * With z true, it first calls itself with z false, so every assignment runs twice. With z
         * false, as the init block passes, each field is assigned exactly once.
         */
        private fun initStrings(z: Boolean) {
            if (z) initStrings(false)
            portraitName = GameOrientation.PaB("")
            portraitLabel = GameOrientation.PaB("")
            landscapeName = GameOrientation.PaB("")
            landscapeLabel = GameOrientation.PaB("")
            appIconName = GameOrientation.PaB("")
            appIconLabel = GameOrientation.PaB("")
            gameNameName = GameOrientation.PaB("")
            gameNameLabel = GameOrientation.PaB("")
            subGameNameLabel = GameOrientation.PaB("")
            synopsisName = GameOrientation.PaB("")
            synopsisLabel = GameOrientation.PaB("")
            supplementalMessageName = GameOrientation.PaB("")
            supplementalLabel = GameOrientation.PaB("")
            mediaListName = GameOrientation.PaB("")
            mediaListLabel = GameOrientation.PaB("")
            relatedGamesName = GameOrientation.PaB("")
            relatedGamesLabel = GameOrientation.PaB("")
            advisoryName = GameOrientation.PaB("")
            advisoryLabel = GameOrientation.PaB("")
            certificationLabel = GameOrientation.PaB("")
            moreGameDetailsName = GameOrientation.PaB("")
            moreDetailsLabel = GameOrientation.PaB("")
            packageNameKey = GameOrientation.PaB("")
            packageNameLabel = GameOrientation.PaB("")
            orientationName = GameOrientation.PaB("")
            orientationLabel = GameOrientation.PaB("")
            sharedUuidName = GameOrientation.PaB("")
            sharedUuidLabel = GameOrientation.PaB("")
            sharedMetadataLabel = GameOrientation.PaB("")
        }

        /**
         * Runs when the companion is initialized, which sets the labels before toString can read
         * them.
         */
        init {
            initStrings(z = false)
        }
    }

    /**
     * Appends each label followed by its property, in declaration order, and ends with a closing
     * parenthesis. Lists and nested objects contribute their own toString output. A null
     * subGameName, certificationDescription or sharedMetadataUUID is appended by StringBuilder as
     * the text null. For example, the sixteen properties give thirty-two appends before the final
     * ')'.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(portraitLabel).append(portraitBillboardImageUrl)
        sb.append(landscapeLabel).append(landscapeBillboardImageUrl)
        sb.append(appIconLabel).append(appIconImageUrl)
        sb.append(gameNameLabel).append(gameName)
        sb.append(subGameNameLabel).append(subGameName)
        sb.append(synopsisLabel).append(synopsis)
        sb.append(supplementalLabel).append(supplementalMessage)
        sb.append(mediaListLabel).append(mediaList)
        sb.append(relatedGamesLabel).append(relatedGames)
        sb.append(advisoryLabel).append(advisory)
        sb.append(certificationLabel).append(certificationDescription)
        sb.append(moreDetailsLabel).append(moreGameDetails)
        sb.append(packageNameLabel).append(packageName)
        sb.append(orientationLabel).append(orientation)
        sb.append(sharedUuidLabel).append(sharedUuid)
        sb.append(sharedMetadataLabel).append(sharedMetadataUUID)
        sb.append(')')
        return sb.toString()
    }
}
