/*
 * Pairs a required title with a required snapshot-id value.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class NamedPayload(
        val title: String,
        val value: CurrentSnapshotId
) {
    /**
     * Two adjustValue strings act as the prefix and the separator, around title and value, and ')'
     * closes the text.
     */
    override fun toString() =
            UnityPlayerActivity.adjustValue("20171D311C0E0017171D033212020E134D01021F19220208020B06271450") + title +
                    UnityPlayerActivity.adjustValue("42500E141C13020B063D1E0C111D0908114F") + value +
                    ')'
}
