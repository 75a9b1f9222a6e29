/*
 * Reads and writes an Artwork made of a key and a url, both nullable.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object KeyUrlAdapter3 : a_2<Artwork> {
  private val FIELD_NAMES = listOf("key", "url")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): Artwork
      {
    // Both start null and are not checked, so a missing key or url simply stays null in the
    // Artwork.
    var key: String? = null
    var url: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> key = b_2.i.fromJson(reader,
                customScalarAdapters)
        1 -> url = b_2.i.fromJson(reader,
                customScalarAdapters)
        else -> return Artwork(key, url)
      }
    }
  }

  fun writeKeyUrl(
    writer: g_2,
    customScalarAdapters: m_2,
    value: Artwork
  ) {
    // Both names are written every time, and null values go through b_2.i just like present ones.
    writer.name("key")
    b_2.i.toJson(writer, customScalarAdapters, value.key)
    writer.name("url")
    b_2.i.toJson(writer, customScalarAdapters, value.url)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: Artwork
  ) {
    writeKeyUrl(writer, customScalarAdapters, value)
  }
}
