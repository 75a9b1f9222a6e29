/*
 * Converts HomePageData to and from JSON with two optional fields, pinotGamesSdkHomePage and
 * globalAssets. fromJson assigns each field from the select loop and passes what it found, null
 * included, straight into the constructor. toJson writes both names in the same order, using the
 * same adapter chain for each field as fromJson.
 */
package app.graphql.adapters

import app.graphql.GlobalAsset
import app.graphql.HomePageData
import app.graphql.KeyedValueReference
import k5.JsonReader
import k5.JsonWriter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters

object HomePageAssetsAdapter : Adapter<HomePageData> {
  private val FIELD_NAMES = listOf("pinotGamesSdkHomePage",
      "globalAssets")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomePageData {
    var pinotGamesSdkHomePage: KeyedValueReference? = null
    // Stays null if the list field never appears, and its element type also allows null entries.
    var globalAssets: List<GlobalAsset?>? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> pinotGamesSdkHomePage = Adapters.b(Adapters.c(PageTypeAdapter, true)).fromJson(reader, customScalarAdapters) as KeyedValueReference?
        1 -> globalAssets = Adapters.b(Adapters.a(Adapters.b(Adapters.d(ArtworkAdapter, false)))).fromJson(reader, customScalarAdapters) as List<GlobalAsset?>?
        else -> break
      }
    }

    // With no !! here, a response missing either field still yields a HomePageData. Both casts are
    // nullable, so only a non-null result of the wrong type throws.
    return HomePageData(
        pinotGamesSdkHomePage = pinotGamesSdkHomePage,
        globalAssets = globalAssets
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomePageData) {
    writer.name("pinotGamesSdkHomePage")
    Adapters.b(Adapters.c(PageTypeAdapter, true)).toJson(writer, customScalarAdapters, value.pinotGamesSdkHomePage)
    writer.name("globalAssets")
    Adapters.b(Adapters.a(Adapters.b(Adapters.d(ArtworkAdapter, false)))).toJson(writer, customScalarAdapters, value.globalAssets)
  }
}
