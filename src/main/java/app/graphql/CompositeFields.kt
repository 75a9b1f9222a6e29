/*
 * Bundles a __typename string with six typed fragment values into one immutable data record. Its
 * toString overrides the generated one and builds the text by hand with a StringBuilder.
 */
package app.graphql

import app.graphql3.GameArtwork
import app.graphql3.GameTrailer
import app.graphql3.IndexedItem
import app.graphql3.SectionData
import app.graphql3.StatSubmitRecord
import app.graphql3.StreamSection
import com.unity3d.player.UnityPlayerActivity

data class CompositeFields(
  val __typename: String,
  val details: StreamSection,
  val advisorySection: SectionData,
  val heroAssets: StatSubmitRecord,
  val fragmentE: GameTrailer,
  val appInfo: IndexedItem,
  val artwork: GameArtwork
) {
  /**
   * Appends the seven properties in declaration order, each after a label string returned by
   * UnityPlayerActivity.adjustValue, then closes with ')'. The equals and hashCode methods stay
   * the generated ones.
   */
  override fun toString(): String {
    return StringBuilder(UnityPlayerActivity.adjustValue("211E2A0003044F3A2D1A091D0400000A004F")).append(__typename).append(UnityPlayerActivity.adjustValue("42500A0003042300060F19011253")).append(details).append(UnityPlayerActivity.adjustValue("42500A00030434101F03111F1853")).append(advisorySection).append(UnityPlayerActivity.adjustValue("42500A000304250C1E021202001C055A")).append(heroAssets).append(UnityPlayerActivity.adjustValue("42500A000304331713071C081353")).append(fragmentE).append(UnityPlayerActivity.adjustValue("42500A0003042E0B011A11010D0F150E0A1C271E0B0E53")).append(appInfo).append(UnityPlayerActivity.adjustValue("42500A000304261706191F1F0A53")).append(artwork).append(')').toString()
  }
}
