/*
 * Data class that pairs an entity id with a BasicImage type, with a toString built from strings
 * that adjustValue produces rather than the generated default.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

data class EntityKey(val entityId: String, val entityType: BasicImage) {

    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("38151F1507020609331C041A0E1C0A4F3A2D1A091D0400000A004F"))
            .append(entityId)
            .append(UnityPlayerActivity.adjustValue("42500F001D08042C1F0F17085C"))
            .append(entityType)
            .append(')')
            .toString()
}
