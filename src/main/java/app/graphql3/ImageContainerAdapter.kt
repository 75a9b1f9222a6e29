/*
 * Converts Icon2 to and from a JSON object holding one nullable `image` field. In both directions
 * the field goes through UrlAdapter wrapped by `Adapters.d` and `Adapters.b`. HandleAvatarAdapter
 * reaches this adapter with the same wrapping for its avatar.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object ImageContainerAdapter : Adapter<Icon2> {
  private val RESPONSE_NAMES: List<String> = listOf("image")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Icon2 {
    var image: ImageUrl? = null
    // If the name is never matched, image stays null and Icon2(image = null) is returned.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> image = Adapters.b(Adapters.d(UrlAdapter, false, 1, null)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Icon2(
      image = image,
    )
  }

  public fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Icon2,
  ) {
    writer.name("image")
    Adapters.b(Adapters.d(UrlAdapter, false, 1, null)).toJson(writer, customScalarAdapters,
        value.image)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Icon2,
  ) {
    writeFields(writer, customScalarAdapters, value)
  }
}
