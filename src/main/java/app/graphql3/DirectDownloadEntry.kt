/*
 * Holds a typed entry that pairs an untyped value with a DirectDownload object. It can also be
 * passed where a t_2 is expected.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.t_2

data class DirectDownloadEntry(
    val typename: String,
    val value: Any,
    val directDownload: DirectDownload
) : t_2 {
    /**
     * Each label comes from adjustValue at call time, so the text depends on that method. The
     * three fields are joined in declaration order and closed with ')'.
     */
    override fun toString(): String =
        UnityPlayerActivity.adjustValue("3D1E0C111D0908115A071450") + typename +
            UnityPlayerActivity.adjustValue("42500E130B00130026071D08121A000A154F") + value +
            UnityPlayerActivity.adjustValue("425009081C040411360107030D01000358") + directDownload + ')'
}
