/*
 * Converts DirectDownload to and from a reader and writer through its single base64Data field.
 * Both directions hand the value to b_2.a, and both use the name listed in RESPONSE_NAMES.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object DirectDownloadAdapter: a_2<DirectDownload> {
  private val RESPONSE_NAMES = listOf<String>(
    "base64Data",
  )


  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      DirectDownload {
    // Stays null if the field never appears, and then base64Data!! at the return throws.
    var base64Data: String? = null
    // The loop assigns on index 0 and leaves at the first selectName result that is not 0.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> base64Data = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DirectDownload(
      base64Data = base64Data!!,
    )
  }


  override fun toJson(writer: g_2, customScalarAdapters: m_2,
      value: DirectDownload) {
    writer.name("base64Data")
    b_2.a.toJson(writer, customScalarAdapters, value.base64Data)
  }

}
