/*
 * Groups a card's id, its layout section data and its game artwork into one immutable value.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

data class ArtworkCard(
  val id: String,
  val layout: SectionData,
  val artwork: GameArtwork
) {
  /**
   * The label text comes from UnityPlayerActivity.adjustValue calls, which run on every toString
   * and are joined with the three fields.
   */
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("3D19000802001522130315453E31151E15170011000453") + id +
      UnityPlayerActivity.adjustValue("42500A00030434101F03111F1853") + layout +
      UnityPlayerActivity.adjustValue("42500A000304261706191F1F0A53") + artwork + ")"
}
