/*
 * Converts GameArtwork to and from JSON under the a_2 contract, using a single artwork key whose
 * value goes through ArtworkAdapter wrapped by b_2.d and b_2.b. Both directions use the same
 * wrapping.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

public object ArtworkResponseAdapter : a_2<GameArtwork> {
  private val FIELD_NAMES: List<String> = listOf("artwork")

  public override fun fromJson(reader: f_2, customScalarAdapters: m_2): GameArtwork {
    var _artwork: Artwork2? = null
    // Keys are read until selectName returns anything other than 0.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _artwork = b_2.b(b_2.d(ArtworkAdapter, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the artwork key never appears, the result holds a null artwork instead of failing.
    return GameArtwork(
      _artwork
  )
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: GameArtwork
  ) {
    writer.name("artwork")
    b_2.b(b_2.d(ArtworkAdapter, false)).toJson(writer, customScalarAdapters, value.artwork)
  }
}
