/*
 * Wraps a UI entity with its section metadata and rank, and derives tracking info from it for
 * three element kinds. Each data class builds its tracking info once, on first read, by walking
 * nullable treatment fields. Any missing link in that walk gives null tracking info instead of an
 * error. The app icon kind reads a game entity, while both box art kinds read video summary data
 * through the box shot treatment. The interface exposes the wrapped entity as the element source.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.cl.model.TrackingInfo
import app.element.ElementSource
import com.apollographql.apollo3.api.Fragment.Data as EntityDescriptor
import app.graphql3.PinotUIEntity
import section.SectionMetadata
import app.tracking.VideoTrackingInfo

interface ServerElementEntityData : ElementSource {
    data class AppIconEntityData(
        override val data: PinotUIEntity,
        val sectionMetadata: SectionMetadata,
        val rank: Int,
    ) : ServerElementEntityData {
        /**
         * The lazy property is declared in the class body, so it is left out of the data class
         * equals, hashCode and copy.
         */
        val trackingInfo: TrackingInfo? by lazy { buildTrackingInfo(this) }

        private fun buildTrackingInfo(entity: AppIconEntityData): TrackingInfo? {
            return entity.data.appIconTreatment?.let { appIconTreatment ->
                val unifiedEntity = appIconTreatment.unifiedEntity ?: return null
                val gameEntity = unifiedEntity.onGame ?: return null

                // A null request id becomes an empty string rather than ending the build, while a
                // missing icon image key is passed on as null.
                VideoTrackingInfo(
                    gameEntity.gameId,
                    gameEntity.unifiedEntityId,
                    entity.sectionMetadata.requestId ?: "",
                    entity.rank,
                    entity.sectionMetadata.page,
                    entity.sectionMetadata.trackId,
                    appIconTreatment.contextualArtwork?.icon?.basicImage?.key,
                )
            }
        }
    }

    data class BoxArtEntityData(
        override val data: PinotUIEntity,
        val sectionMetadata: SectionMetadata,
        val rank: Int,
    ) : ServerElementEntityData {
        val trackingInfo: TrackingInfo? by lazy { buildTrackingInfo(this) }

        private fun buildTrackingInfo(entity: BoxArtEntityData): TrackingInfo? {
            // A null treatment skips the let block and returns null, and the first member must
            // reach video summary data or the result is null.
            return entity.data.boxShotTreatment?.let { boxShotTreatment ->
                val boxShot = boxShotTreatment.first ?: return null
                val movieOrShowEntity = boxShot.movieOrShowEntity ?: return null
                val videoData = movieOrShowEntity.videoSummaryData ?: return null

                VideoTrackingInfo(
                    videoData.videoId,
                    videoData.unifiedEntityId,
                    entity.sectionMetadata.requestId ?: "",
                    entity.rank,
                    entity.sectionMetadata.page,
                    entity.sectionMetadata.trackId,
                    boxShotTreatment.second?.value?.entityType?.key,
                )
            }
        }
    }


    data class StandardBoxArtEntityData(
        override val data: PinotUIEntity,
        val sectionMetadata: SectionMetadata,
        val rank: Int,
    ) : ServerElementEntityData {
        val trackingInfo: TrackingInfo? by lazy { buildTrackingInfo(this) }

        private fun buildTrackingInfo(entity: StandardBoxArtEntityData): TrackingInfo? {
            // This uses the same walk and arguments as BoxArtEntityData, so a change to one should
            // be checked against the other.
            return entity.data.boxShotTreatment?.let { boxShotTreatment ->
                val boxShot = boxShotTreatment.first ?: return null
                val movieOrShowEntity = boxShot.movieOrShowEntity ?: return null
                val videoData = movieOrShowEntity.videoSummaryData ?: return null

                VideoTrackingInfo(
                    videoData.videoId,
                    videoData.unifiedEntityId,
                    entity.sectionMetadata.requestId ?: "",
                    entity.rank,
                    entity.sectionMetadata.page,
                    entity.sectionMetadata.trackId,
                    boxShotTreatment.second?.value?.entityType?.key,
                )
            }
        }
    }

    val data: EntityDescriptor

    /**
     * The source getter returns data, so both properties always refer to the same object.
     */
    override val source: EntityDescriptor
        get() = data
}
