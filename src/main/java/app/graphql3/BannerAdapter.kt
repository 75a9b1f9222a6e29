/*
 * Maps a JSON object to MultiHeadlineSectionTreatment and back. fromJson collects up to five
 * fields into nullable locals as selectName matches entries of RESPONSE_NAMES, then builds the
 * result. toJson writes the same five properties in a fixed order. Nested values go to
 * OrientationGradientAdapter for the orientation list and to ArtworkAdapter2 for banner, so a
 * banner is decoded as an ItemWrapper.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object BannerAdapter : Adapter<MultiHeadlineSectionTreatment> {
  const val SIZE = 8
  /**
   * The index selectName returns picks the branch in fromJson, so entry 0 is id and entry 4 is
   * banner. Reordering this list without reordering the branches stores values in the wrong
   * fields. Three entries come from UnityPlayerActivity.adjustValue calls, which run once when the
   * object is initialized.
   */
  private val RESPONSE_NAMES = listOf(
    UnityPlayerActivity.adjustValue("0714"),
    "headline",
    UnityPlayerActivity.adjustValue("1D050F290B0003091B0015"),
    UnityPlayerActivity.adjustValue("01020404001506111B011E20041A000304060F"),
    "banner"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MultiHeadlineSectionTreatment {
    var id: String? = null
    var headline: String? = null
    var subHeadline: String? = null
    var orientationMetadata: List<OrientationMetadatum?>? = null
    var banner: ItemWrapper? = null

    // Keys may arrive in any order, and a repeated key overwrites the earlier value. Any result
    // outside 0..4 ends the loop, leaving unread fields null.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
        1 -> headline = Adapters.i.fromJson(reader, customScalarAdapters)
        2 -> subHeadline = Adapters.i.fromJson(reader, customScalarAdapters)
        // The nested adapter stack must produce the List<OrientationMetadatum?>? type of the
        // local, with each element handled by OrientationGradientAdapter.
        3 -> orientationMetadata = Adapters.b(Adapters.a(Adapters.b(Adapters.d(OrientationGradientAdapter)))).fromJson(reader, customScalarAdapters)
        4 -> banner = Adapters.b(Adapters.d(ArtworkAdapter2)).fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }

    // id is the only required field. If the input had no matching key, id!! throws
    // NullPointerException, while the other four may stay null.
    return MultiHeadlineSectionTreatment(
      id = id!!,
      headline = headline,
      subHeadline = subHeadline,
      orientationMetadata = orientationMetadata,
      banner = banner
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MultiHeadlineSectionTreatment
  ) {
    // Every property is passed on, whether null or not, in the same order as RESPONSE_NAMES. Each
    // name is written just before its value.
    writer.name(UnityPlayerActivity.adjustValue("0714"))
    Adapters.a.toJson(writer, customScalarAdapters, value.id)
    writer.name(UnityPlayerActivity.adjustValue("06150C0502080900"))
    Adapters.i.toJson(writer, customScalarAdapters, value.headline)
    writer.name(UnityPlayerActivity.adjustValue("1D050F290B0003091B0015"))
    Adapters.i.toJson(writer, customScalarAdapters, value.subHeadline)
    writer.name(UnityPlayerActivity.adjustValue("01020404001506111B011E20041A000304060F"))
    Adapters.b(Adapters.a(Adapters.b(Adapters.d(OrientationGradientAdapter)))).toJson(writer, customScalarAdapters, value.orientationMetadata)
    writer.name(UnityPlayerActivity.adjustValue("0C11030F0B13"))
    Adapters.b(Adapters.d(ArtworkAdapter2)).toJson(writer, customScalarAdapters, value.banner)
  }
}
