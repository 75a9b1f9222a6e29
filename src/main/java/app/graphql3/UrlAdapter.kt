/*
 * Maps the single JSON key url onto ImageUrl and back, so reading and writing use the same name
 * and the same Adapters.i call.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object UrlAdapter : Adapter<ImageUrl> {
  private val responseNames: List<String> = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageUrl {
    var id: String? = null

    // Any result from selectName other than 0 ends the loop.
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> id = Adapters.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // When url is absent, the ImageUrl is built with a null id instead of throwing.
    return ImageUrl(
        url = id
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageUrl) {
    writer.name("url")
    Adapters.i.toJson(writer, customScalarAdapters, value.url)

  }
}
