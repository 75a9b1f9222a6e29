package app.graphql.adapters

import app.graphql.PinotGamesSdkMenuPage
import app.graphql.PinotMenuPageData
import g5.Adapter
import g5.CustomScalarAdapters
import g5.nullable
import g5.obj
import k5.JsonReader
import k5.JsonWriter

/**
 * Response data of the games menu page query: the page, or null.
 */
object PinotGamesSdkMenuPageQuery_ResponseAdapter : Adapter<PinotMenuPageData> {
  private val RESPONSE_NAMES = listOf("pinotGamesSdkMenuPage")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotMenuPageData {
    var page: PinotGamesSdkMenuPage? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      page = PinotDefaultGamesPageAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
    }
    return PinotMenuPageData(page)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotMenuPageData) {
    writer.name("pinotGamesSdkMenuPage")
    PinotDefaultGamesPageAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.pinotGamesSdkMenuPage)
  }
}
