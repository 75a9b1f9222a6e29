/*
 * Holds twelve nullable fields describing one section, including text evidence, image info, tags,
 * release year, tagline, developer, features, links and two artwork lists, and implements t_2.
 * equals, hashCode and toString each walk the fields in declaration order. A new field must be
 * added to all three to keep equality, hash and printed text in step.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.t_2
import app.artwork2.ImageInfo

class StreamSection(
        val textEvidence: TextEvidence?,
        val imageInfo: ImageInfo?,
        val montizationSubtitle: String?,
        val tags: List<String>?,
        val version: String?,
        val releaseYear: Int?,
        val tagline: TaglineMessage?,
        val developer: Developer?,
        val features: Features?,
        val urlLinks: List<UrlLink>?,
        val verticalArtworks: List<VerticalArtwork>?,
        val artworkCards: List<ArtworkCard?>?
) :
        t_2 {
  /**
   * Sections are equal only when every field matches with ==. The list fields compare element by
   * element in order, so the same tags in a different order are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StreamSection) return false
    if (textEvidence != other.textEvidence) return false
    if (imageInfo != other.imageInfo) return false
    if (montizationSubtitle != other.montizationSubtitle) return false
    // tags is compared as a whole list, so a null list and an empty list are not equal.
    if (tags != other.tags) return false
    if (version != other.version) return false
    if (releaseYear != other.releaseYear) return false
    if (tagline != other.tagline) return false
    if (developer != other.developer) return false
    if (features != other.features) return false
    // urlLinks and verticalArtworks compare element by element, using the equals of their element
    // types.
    if (urlLinks != other.urlLinks) return false
    if (verticalArtworks != other.verticalArtworks) return false
    // artworkCards may hold null entries, and a null entry matches only a null entry at the same
    // index.
    if (artworkCards != other.artworkCards) return false
    return true
  }

  /**
   * Each null field adds 0, and each step multiplies by 31, so field order changes the result.
   * With textEvidence and imageInfo null and montizationSubtitle "a", the result after montizationSubtitle is 97.
   */
  override fun hashCode(): Int {
    var result = textEvidence?.hashCode() ?: 0
    result = 31 * result + (imageInfo?.hashCode() ?: 0)
    result = 31 * result + (montizationSubtitle?.hashCode() ?: 0)
    // Continuing the example above, a null tags list makes the result 31 * 97 = 3007.
    result = 31 * result + (tags?.hashCode() ?: 0)
    result = 31 * result + (version?.hashCode() ?: 0)
    // releaseYear hashes to the year itself, so a null year and a year of 0 both add 0.
    result = 31 * result + (releaseYear?.hashCode() ?: 0)
    result = 31 * result + (tagline?.hashCode() ?: 0)
    result = 31 * result + (developer?.hashCode() ?: 0)
    result = 31 * result + (features?.hashCode() ?: 0)
    result = 31 * result + (urlLinks?.hashCode() ?: 0)
    result = 31 * result + (verticalArtworks?.hashCode() ?: 0)
    result = 31 * result + (artworkCards?.hashCode() ?: 0)
    // Int arithmetic wraps on overflow, so large field hashes can give a negative result without
    // any error.
    return result
  }

  /**
   * The text joins fixed pieces from UnityPlayerActivity.adjustValue, each followed by one field
   * in declaration order, and ends with a closing parenthesis; null fields print as null.
   */
  override fun toString(): String =
          StringBuilder(UnityPlayerActivity.adjustValue("291100042A0413041B02034502010F13000A1A050C0D3D18090A021D191E5C"))
                  .append(textEvidence).append(UnityPlayerActivity.adjustValue("4250021307040911131A19020F53")).append(imageInfo)
                  .append(UnityPlayerActivity.adjustValue("425009041808040031011D1D001A08050C1E0704145C")).append(montizationSubtitle)
                  .append(UnityPlayerActivity.adjustValue("42501E141E110817060B14210000061204150B0350")).append(tags)
                  .append(UnityPlayerActivity.adjustValue("42501B041C120E0A1C53")).append(version)
                  .append(UnityPlayerActivity.adjustValue("42501F04020406161737150C1353")).append(releaseYear)
                  .append(UnityPlayerActivity.adjustValue("42501900090D0E0B1723151E120F060258")).append(tagline)
                  .append(UnityPlayerActivity.adjustValue("4250090418040B0A020B0250")).append(developer)
                  .append(UnityPlayerActivity.adjustValue("42500B040F151217171D4D")).append(features)
                  .append(UnityPlayerActivity.adjustValue("4250050E1C081D0A1C1A1101201C15100A00050350")).append(urlLinks)
                  .append(UnityPlayerActivity.adjustValue("42501B041C150E061302311F15190E150E0153")).append(verticalArtworks)
                  .append(UnityPlayerActivity.adjustValue("42501E0803080B0400291100041D5C")).append(artworkCards).append(')')
                  .toString()
}
