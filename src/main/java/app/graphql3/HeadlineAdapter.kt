/*
 * Reads and writes MultiHeadlineSectionTreatment2. It shares id, headline and subHeadline with
 * BannerAdapter's type, adds a type-name string, and takes banner as a PayloadHolder through
 * BannerAdapter2. fromJson fills five nullable locals from whichever matching keys appear, then
 * enforces the two required ones. toJson emits typename, id, banner, headline and subHeadline in
 * that order.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object HeadlineAdapter : Adapter<MultiHeadlineSectionTreatment2> {
  const val SIZE = 8
  /**
   * Each name's position is its branch number in fromJson: 0 is typename, 1 is id, 2 is banner, 3
   * is headline and 4 is subHeadline. A new name needs a matching branch at its index.
   */
  private val RESPONSE_NAMES = listOf(
    UnityPlayerActivity.adjustValue("312F19181E0409041F0B"),
    "id",
    UnityPlayerActivity.adjustValue("0C11030F0B13"),
    UnityPlayerActivity.adjustValue("06150C0502080900"),
    "subHeadline"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): MultiHeadlineSectionTreatment2 {
    var __typename: String? = null
    var id: String? = null
    var banner: PayloadHolder? = null
    var headline: String? = null
    var subHeadline: String? = null

    // The loop ends on the first selectName result outside 0..4, and later duplicates replace
    // earlier values.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
        1 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
        2 -> banner = Adapters.b(Adapters.d(BannerAdapter2)).fromJson(reader, customScalarAdapters)
        3 -> headline = Adapters.i.fromJson(reader, customScalarAdapters)
        4 -> subHeadline = Adapters.i.fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }

    // Both typename and id use !!, so input lacking either key throws NullPointerException instead
    // of yielding a partial object. The other three fields accept null.
    return MultiHeadlineSectionTreatment2(
      typename = __typename!!,
      id = id!!,
      banner = banner,
      headline = headline,
      subHeadline = subHeadline
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MultiHeadlineSectionTreatment2
  ) {
    // Properties go out in the same order as RESPONSE_NAMES, each preceded by a name produced by
    // adjustValue.
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    Adapters.a.toJson(writer, customScalarAdapters, value.typename)
    writer.name(UnityPlayerActivity.adjustValue("0714"))
    Adapters.a.toJson(writer, customScalarAdapters, value.id)
    writer.name(UnityPlayerActivity.adjustValue("0C11030F0B13"))
    Adapters.b(Adapters.d(BannerAdapter2)).toJson(writer, customScalarAdapters, value.banner)
    writer.name(UnityPlayerActivity.adjustValue("06150C0502080900"))
    Adapters.i.toJson(writer, customScalarAdapters, value.headline)
    writer.name(UnityPlayerActivity.adjustValue("1D050F290B0003091B0015"))
    Adapters.i.toJson(writer, customScalarAdapters, value.subHeadline)
  }
}
