/*
 * Reads and writes a StreamSection as a JSON object of twelve fields, handing each field to a
 * nested adapter. fromJson collects values into locals keyed by selectName's index into
 * RESPONSE_NAMES and passes them to the StreamSection constructor by position, so locals named
 * layout or ratio land in whichever properties hold those positions. toJson writes twelve fields
 * in the same order, taking even-indexed keys from RESPONSE_NAMES and odd-indexed keys from
 * separate adjustValue calls. Every local starts null, and each field uses a nullable adapter, so
 * a missing key leaves its value null.
 */
package app.graphql3

import app.adapter.KeyStringAdapter
import app.artwork2.ImageInfo
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.CustomScalarAdapters
import g5.NullableIntAdapter
import g5.NullableStringAdapter
import g5.StringAdapter
import g5.list
import g5.nullable
import g5.obj
import k5.JsonReader
import k5.JsonWriter

public object GameAdapter : Adapter<StreamSection> {
  /**
   * Half of these keys are produced at runtime by adjustValue, and the position of each entry, not
   * its text, decides which branch of fromJson handles it.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      UnityPlayerActivity.adjustValue("0D1F03150B191310130223140F0111140C01"), "orientation",
      UnityPlayerActivity.adjustValue("0A151B080D04240A1F1E1119080C080B0C0617"), "supportedLanguages",
      UnityPlayerActivity.adjustValue("18151F12070E09"), "releaseYear",
      UnityPlayerActivity.adjustValue("1A110A0D070F0228171D030C060B"), "developer",
      UnityPlayerActivity.adjustValue("08150C151B130216"), "horizontalArtworks",
      UnityPlayerActivity.adjustValue("18151F1507020609331C041A0E1C0A14"), "similarGames")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StreamSection {
    var layout: TextEvidence? = null
    var orientation: ImageInfo? = null
    var title: String? = null
    var supportedLanguages: List<String>? = null
    var subtitle: String? = null
    var releaseYear: Int? = null
    var badge: TaglineMessage? = null
    var developer: Developer? = null
    var ratio: Features? = null
    var horizontalArtworks: List<UrlLink>? = null
    var links: List<VerticalArtwork>? = null
    var similarGames: List<ArtworkCard?>? = null
    // Unknown keys end the loop, and any key may be missing because no value is checked for null
    // after it.
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> layout = EvidenceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> orientation = KeyStringAdapter.nullable().fromJson(reader, customScalarAdapters)
        2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> supportedLanguages = StringAdapter.list().nullable().fromJson(reader,
            customScalarAdapters)
        4 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> releaseYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        6 -> badge = TaglineAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        7 -> developer = GameNameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        8 -> ratio = GameConfigAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // Unlike similarGames, these two lists have no inner nullable(), which matches element
        // types UrlLink and VerticalArtwork that exclude null.
        9 -> horizontalArtworks = ImageAdapter.obj().list().nullable().fromJson(
            reader, customScalarAdapters)
        10 -> links = KeyUrlAdapter2.obj().list().nullable().fromJson(reader,
            customScalarAdapters)
        // The wrapper order gives the shape: the inner nullable() lets single elements be null,
        // and the outer one lets the whole list be null, matching List<ArtworkCard?>?.
        11 -> similarGames = NavigateActionAdapter.obj(true).nullable().list().nullable().fromJson(
            reader, customScalarAdapters)
        else -> break
      }
    }
    // Arguments go strictly by position, so reordering the locals here or the StreamSection
    // constructor parameters shifts values between properties without any error.
    return StreamSection(layout, orientation, title, supportedLanguages, subtitle, releaseYear,
        badge, developer, ratio, horizontalArtworks, links, similarGames)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StreamSection,
  ) {
    // Each value call directly follows its writer.name, so the pair forms one member of the
    // object.
    writer.name(RESPONSE_NAMES[0])
    // Values are read back under their StreamSection names, such as textEvidence for what fromJson
    // stored from layout and imageInfo for what it stored from orientation.
    EvidenceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.textEvidence)
    writer.name(UnityPlayerActivity.adjustValue("01020404001506111B011E"))
    KeyStringAdapter.nullable().toJson(writer, customScalarAdapters, value.imageInfo)
    writer.name(RESPONSE_NAMES[2])
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.montizationSubtitle)
    writer.name(UnityPlayerActivity.adjustValue("1D051D110113130016221103061B00000001"))
    StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
        value.tags)
    writer.name(RESPONSE_NAMES[4])
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
    writer.name(UnityPlayerActivity.adjustValue("1C1501040F12023C170F02"))
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.releaseYear)
    writer.name(RESPONSE_NAMES[6])
    TaglineAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tagline)
    writer.name(UnityPlayerActivity.adjustValue("0A151B04020E170000"))
    GameNameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.developer)
    writer.name(RESPONSE_NAMES[8])
    GameConfigAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.features)
    writer.name(UnityPlayerActivity.adjustValue("061F1F08140E09111302311F15190E150E01"))
    ImageAdapter.obj().list().nullable().toJson(writer, customScalarAdapters,
        value.urlLinks)
    writer.name(RESPONSE_NAMES[10])
    KeyUrlAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters,
        value.verticalArtworks)
    writer.name(UnityPlayerActivity.adjustValue("1D190008020015221303151E"))
    NavigateActionAdapter.obj(true).nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.artworkCards)
  }
}
