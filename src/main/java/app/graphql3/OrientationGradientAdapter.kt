/*
 * Maps OrientationMetadatum to and from a two-field JSON object: the orientation enum is written
 * as its raw string and showGradient as a boolean. Both fields are required.
 */
package app.graphql3

import app.artwork2.ArtworkOrientation
import app.graphql.adapters.NonNullStringReader
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

public object OrientationGradientAdapter : a_2<OrientationMetadatum> {
  private val RESPONSE_NAMES: List<String> = listOf("orientation", "showGradient")

  public override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      OrientationMetadatum {
    var artworkOrientation: ArtworkOrientation? = null
    var showGradient: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The string must be non-null, and fromRawValue turns it into an ArtworkOrientation;
        // writeValue writes rawValue back, so a round trip depends on these two agreeing.
        0 -> artworkOrientation =
            ArtworkOrientation.Companion.fromRawValue(NonNullStringReader.readNonNullString(reader,
            "reader", customScalarAdapters, "customScalarAdapters"))
        1 -> showGradient = b_2.f.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If either field is missing from the input, its local stays null and !! throws
    // NullPointerException.
    return OrientationMetadatum(artworkOrientation!!, showGradient!!)
  }

  public fun writeValue(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: OrientationMetadatum
  ) {
    writer.name("orientation")
    writer.value(value.orientation.rawValue)
    writer.name("showGradient")
    b_2.f.toJson(writer, customScalarAdapters, value.showGradient)
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: OrientationMetadatum
  ): Unit = writeValue(writer, customScalarAdapters, value)
}
