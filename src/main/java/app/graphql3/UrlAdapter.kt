package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object UrlAdapter : Adapter<Image> {
  private val responseNames: List<String> = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Image {
    var id: String? = null

    while (true) {
      // Only url is recognised, and any other result from selectName ends the loop.
      when (reader.selectName(responseNames)) {
        0 -> id = Adapters.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // When url is absent, the Image is built with a null id instead of throwing.
    return Image(
        id = id
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Image) {
    writer.name("url")
    Adapters.i.toJson(writer, customScalarAdapters, value.id)

  }
}
