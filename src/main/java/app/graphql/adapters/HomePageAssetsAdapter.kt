package app.graphql.adapters

import app.graphql.Artwork
import app.graphql.HomePageData
import app.graphql.PinotGamesSdkHomePage
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.runtime.Adapter
import app.graphql.runtime.Adapters
import app.graphql.runtime.CustomScalarAdapters

/**
 * Reads two fields, pinotGamesSdkHomePage and globalAssets. Each field's position in FIELD_NAMES
 * picks its branch below.
 */
object HomePageAssetsAdapter : Adapter<HomePageData> {
  private val FIELD_NAMES = listOf("pinotGamesSdkHomePage",
      "globalAssets")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomePageData {
    var pinotGamesSdkHomePage: PinotGamesSdkHomePage? = null
    var globalAssets: List<Artwork?>? = null
    while (true) {
      // A repeated field overwrites the earlier value. globalAssets items are typed Artwork?, so
      // single entries can be null.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> pinotGamesSdkHomePage = Adapters.b(Adapters.c(PageTypeAdapter, true)).fromJson(reader, customScalarAdapters) as PinotGamesSdkHomePage?
        1 -> globalAssets = Adapters.b(Adapters.a(Adapters.b(Adapters.d(ArtworkAdapter.instance, false)))).fromJson(reader, customScalarAdapters) as List<Artwork?>?
        else -> break
      }
    }

    // Neither field is checked, so both can be null in the result.
    return HomePageData(
        pinotGamesSdkHomePage = pinotGamesSdkHomePage,
        globalAssets = globalAssets
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomePageData) {
    writer.name("pinotGamesSdkHomePage")
    Adapters.b(Adapters.c(PageTypeAdapter, true)).toJson(writer, customScalarAdapters, value.pinotGamesSdkHomePage)
    writer.name("globalAssets")
    Adapters.b(Adapters.a(Adapters.b(Adapters.d(ArtworkAdapter.instance, false)))).toJson(writer, customScalarAdapters, value.globalAssets)
  }
}
