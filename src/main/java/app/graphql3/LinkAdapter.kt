/*
 * Reads and writes a HeroImageAsset with url and key fields, both of which may be absent.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object LinkAdapter : a_2<HeroImageAsset> {
  private val URL_KEY_FIELDS = listOf("url", "key")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): HeroImageAsset {
    var url: String? = null
    var key: String? = null
    // Position 0 fills url and position 1 fills key, and anything else ends the loop. An object
    // with neither field still yields a HeroImageAsset with both values null.
    while(true) {
      when (reader.selectName(URL_KEY_FIELDS)) {
        0 -> url = b_2.i.fromJson(reader, customScalarAdapters)
        1 -> key = b_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return HeroImageAsset(
        url = url,
        key = key
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value:
      HeroImageAsset) {
    writer.name("url")
    b_2.i.toJson(writer, customScalarAdapters, value.url)
    writer.name("key")
    b_2.i.toJson(writer, customScalarAdapters, value.key)
  }
}
