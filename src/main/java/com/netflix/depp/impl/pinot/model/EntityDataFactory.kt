/*
 * Picks one of three ServerElementEntityData kinds for a PinotUIEntity by matching its typename,
 * passing along the section metadata and rank; the section classes call it once per edge when
 * building their item lists.
 */
package com.netflix.depp.impl.pinot.model

import app.graphql3.PinotUIEntity
import section.SectionMetadata

internal fun PinotUIEntity.createEntity(
    sectionMetadata: SectionMetadata,
    rank: Int
): ServerElementEntityData? {
    // The typename match is exact. Any other value yields null, and the callers' mapIndexedNotNull
    // then drops that edge.
    return when (this.typename) {
        "PinotAppIconEntityTreatment" -> {
            ServerElementEntityData.AppIconEntityData(
                data = this,
                sectionMetadata = sectionMetadata,
                rank = rank
            )
        }

        "PinotBoxShotEntityTreatment" -> {
            ServerElementEntityData.BoxArtEntityData(
                data = this,
                sectionMetadata = sectionMetadata,
                rank = rank
            )
        }

        "PinotStandardBoxshotEntityTreatment" -> {
            ServerElementEntityData.StandardBoxArtEntityData(
                data = this,
                sectionMetadata = sectionMetadata,
                rank = rank
            )
        }

        else -> null
    }
}
