package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.t_2
import app.artwork2.ImageInfo

/**
 * Value class over twelve nullable fields. equals, hashCode and toString each list every field, so
 * adding or removing a field means changing all three.
 */
class StreamSection(
        val layout: TextEvidence?,
        val kind: ImageInfo?,
        val title: String?,
        val items: List<*>?,
        val subtitle: String?,
        val position: Int?,
        val badge: TaglineMessage?,
        val cta: Developer?,
        val ratio: Features?,
        val tags: List<*>?,
        val links: List<*>?,
        val entities: List<*>?
) :
        t_2 {
  /**
   * Sections are equal only when every field matches with ==. The list fields compare element by
   * element in order, so the same items in a different order are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StreamSection) return false
    if (layout != other.layout) return false
    if (kind != other.kind) return false
    if (title != other.title) return false
    if (items != other.items) return false
    if (subtitle != other.subtitle) return false
    if (position != other.position) return false
    if (badge != other.badge) return false
    if (cta != other.cta) return false
    if (ratio != other.ratio) return false
    if (tags != other.tags) return false
    if (links != other.links) return false
    if (entities != other.entities) return false
    return true
  }

  /**
   * Each null field adds 0, and each step multiplies by 31, so field order changes the result.
   * With layout and kind null and title "a", the result after title is 97.
   */
  override fun hashCode(): Int {
    var result = layout?.hashCode() ?: 0
    result = 31 * result + (kind?.hashCode() ?: 0)
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (items?.hashCode() ?: 0)
    result = 31 * result + (subtitle?.hashCode() ?: 0)
    result = 31 * result + (position?.hashCode() ?: 0)
    result = 31 * result + (badge?.hashCode() ?: 0)
    result = 31 * result + (cta?.hashCode() ?: 0)
    result = 31 * result + (ratio?.hashCode() ?: 0)
    result = 31 * result + (tags?.hashCode() ?: 0)
    result = 31 * result + (links?.hashCode() ?: 0)
    result = 31 * result + (entities?.hashCode() ?: 0)
    return result
  }

  /**
   * Each label is computed by UnityPlayerActivity.adjustValue on every call. Null fields print as
   * "null", and the closing ')' is appended as a literal.
   */
  override fun toString(): String =
          StringBuilder(UnityPlayerActivity.adjustValue("291100042A0413041B02034502010F13000A1A050C0D3D18090A021D191E5C"))
                  .append(layout).append(UnityPlayerActivity.adjustValue("4250021307040911131A19020F53")).append(kind)
                  .append(UnityPlayerActivity.adjustValue("425009041808040031011D1D001A08050C1E0704145C")).append(title)
                  .append(UnityPlayerActivity.adjustValue("42501E141E110817060B14210000061204150B0350")).append(items)
                  .append(UnityPlayerActivity.adjustValue("42501B041C120E0A1C53")).append(subtitle)
                  .append(UnityPlayerActivity.adjustValue("42501F04020406161737150C1353")).append(position)
                  .append(UnityPlayerActivity.adjustValue("42501900090D0E0B1723151E120F060258")).append(badge)
                  .append(UnityPlayerActivity.adjustValue("4250090418040B0A020B0250")).append(cta)
                  .append(UnityPlayerActivity.adjustValue("42500B040F151217171D4D")).append(ratio)
                  .append(UnityPlayerActivity.adjustValue("4250050E1C081D0A1C1A1101201C15100A00050350")).append(tags)
                  .append(UnityPlayerActivity.adjustValue("42501B041C150E061302311F15190E150E0153")).append(links)
                  .append(UnityPlayerActivity.adjustValue("42501E0803080B0400291100041D5C")).append(entities).append(')')
                  .toString()
}
