/*
 * Holds a game listed as similar to another and renders it as text. toString joins each of the six
 * fields to a companion label and ends with ')'. The labels are lateinit properties. The
 * companion's init block calls initStrings during class initialization, which assigns them before
 * toString needs them.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

/**
 * Only sharedMetadataUUID is nullable. When it is null, toString appends the text "null" after its
 * label.
 */
data class SimilarGame(
    val id: Int,
    val title: String,
    val genre: String,
    val artworkUrl: String,
    val unifiedEntityId: String,
    val sharedMetadataUUID: String?
) {
    // Built from the encoded labels rather than literal text
    override fun toString(): String =
        StringBuilder(idLabelPrefix).append(id).append(titleLabel).append(title).append(genreLabel).append(genre)
            .append(artworkUrlLabel).append(artworkUrl).append(unifiedEntityIdLabel).append(unifiedEntityId)
            .append(sharedMetadataUUIDLabel).append(sharedMetadataUUID).append(')').toString()

    companion object {
        lateinit var sharedMetadataUUIDLabel: String
        lateinit var artworkUrlLabel: String
        lateinit var artworkUrlNullMessage: String
        lateinit var titleLabel: String
        lateinit var titleNullMessage: String
        lateinit var genreNullMessage: String
        lateinit var genreLabel: String
        lateinit var unifiedEntityIdNullMessage: String
        lateinit var unifiedEntityIdLabel: String
        lateinit var idLabelPrefix: String

        // Decodes the labels used by toString and the parameter checks
        @JvmStatic
        fun initStrings(reinit: Boolean = false) {
            // With reinit true, the nested default call assigns all ten properties, and the lines
            // below then assign them again.
            if (reinit) {
                initStrings()
            }
            genreLabel = GameOrientation.PaB("")
            sharedMetadataUUIDLabel = GameOrientation.PaB("")
            unifiedEntityIdNullMessage = GameOrientation.PaB("")
            artworkUrlNullMessage = GameOrientation.PaB("")
            idLabelPrefix = GameOrientation.PaB("")
            titleNullMessage = GameOrientation.PaB("")
            artworkUrlLabel = GameOrientation.PaB("")
            titleLabel = GameOrientation.PaB("")
            genreNullMessage = GameOrientation.PaB("")
            unifiedEntityIdLabel = GameOrientation.PaB("")
        }
        // Assigning the labels here means no instance can reach toString while a label is still
        // unset.
        init {
            initStrings()
        }
    }
}
