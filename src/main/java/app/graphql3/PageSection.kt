/*
 * Holds a section's id and six optional parts, and implements t_2. equals and hashCode cover the
 * same seven properties, so sections that are equal also hash equally. Any property added later
 * must go into both methods and into toString. toString alternates labels produced by adjustValue
 * with each property's value.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.t_2

class PageSection(
    val id: String,
    val header: EntityId?,
    val body: PinotResumeGameAction?,
    val image: ObjectId?,
    val action: AppInfo?,
    val badge: NavigateToHostAppAction?,
    val footer: NavigateToDisplayPageAction?,
) : t_2 {

    /**
     * Identity is checked first, then the type, then each property in declaration order. Kotlin's
     * != treats two nulls as equal and a null as unequal to a non-null value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageSection) return false

        if (id != other.id) return false
        if (header != other.header) return false
        if (body != other.body) return false
        if (image != other.image) return false
        if (action != other.action) return false
        if (badge != other.badge) return false
        if (footer != other.footer) return false

        return true
    }

    /**
     * Folds the hashes with multiplier 31, starting from id's hash, and a null part adds 0.
     * Example: with all six parts null, the result is id.hashCode() * 31^6, wrapping on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (badge?.hashCode() ?: 0)
        result = 31 * result + (footer?.hashCode() ?: 0)
        return result
    }

    /**
     * Each label is appended just before its value, and the final ')' closes the string.
     */
    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("2F1E14200D150E0A1C462F32151711020B13031550"))
            .append(id)
            .append(UnityPlayerActivity.adjustValue("4250020F3E08090A063D040C131A260608172F131908010F5A"))
            .append(header)
            .append(UnityPlayerActivity.adjustValue("4250020F3E08090A063C151E14030420041F0B310E15070E0958"))
            .append(body)
            .append(UnityPlayerActivity.adjustValue("4250020F3E08090A0620111B08090013002601310E09070411001F0B1E19122F02130C1D004D"))
            .append(image)
            .append(UnityPlayerActivity.adjustValue("4250020F3E08090A0620111B08090013002601311D113D150817172F131908010F5A"))
            .append(action)
            .append(UnityPlayerActivity.adjustValue("4250020F3E08090A0620111B080900130026013E0815080D0E1D331E002C021A08080B4F"))
            .append(badge)
            .append(UnityPlayerActivity.adjustValue("4250020F3E08090A0620111B080900130026013404121E0D061C220F1708200D150E0A1C53"))
            .append(footer)
            .append(')')
            .toString()
}
