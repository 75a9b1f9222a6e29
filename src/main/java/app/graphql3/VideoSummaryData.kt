/*
 * Holds a `__typename`, an Int videoId, a unifiedEntityId string and an optional title, with
 * equality, hashing and text over all four.
 */
package app.graphql3

public class VideoSummaryData(
  public val __typename: String,
  public val videoId: Int,
  public val unifiedEntityId: String,
  public val title: String?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideoSummaryData) return false
    if (__typename != other.__typename) return false
    if (videoId != other.videoId) return false
    if (unifiedEntityId != other.unifiedEntityId) return false
    if (title != other.title) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode() 
    result = result * 31 + videoId.hashCode() 
    result = result * 31 + unifiedEntityId.hashCode() 
    // Only title may be null, and then it contributes 0; the other three fields are hashed
    // directly.
    result = result * 31 + (title?.hashCode() ?: 0) 
    return result
  }

  override fun toString(): String =
      "VideoSummaryData(__typename=${__typename}, videoId=$videoId, unifiedEntityId=$unifiedEntityId, title=$title)"
}
