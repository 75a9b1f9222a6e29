/*
 * Reads and writes an Artwork3 that holds one optional url string. fromJson ends its loop on any
 * selectName result other than 0, and writeValue always writes the url key, even when the value is
 * null.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

public object UrlAdapter2 : a_2<Artwork3> {
  private val RESPONSE_NAMES: List<String> = listOf("url")

  public override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      Artwork3 {
    var url: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = b_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no !! here, so a missing url gives Artwork3(null) instead of an exception.
    return Artwork3(url)
  }

  public fun writeValue(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: Artwork3
  ) {
    writer.name("url")
    b_2.i.toJson(writer, customScalarAdapters, value.url)
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: Artwork3
  ): Unit = writeValue(writer, customScalarAdapters, value)
}
