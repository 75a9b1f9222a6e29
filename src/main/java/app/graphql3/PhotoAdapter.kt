/*
 * Reads and writes a BasicImage as a JSON object with key and url fields, both passed through the
 * same g5.b_2 field adapter, matching ArtworkAdapter field for field.
 */
package app.graphql3

public object PhotoAdapter : g5.a_2<BasicImage> {
  private val RESPONSE_NAMES: List<String> = listOf("key", "url")

  public override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): BasicImage {
    var key: String? = null
    var url: String? = null
    // The loop stops at the first index other than 0 or 1; missing fields stay null and a repeated
    // field keeps its last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> key = g5.b_2.i.fromJson(reader, customScalarAdapters)
        1 -> url = g5.b_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return BasicImage(
      key = key,
      url = url,
    )
  }

  public override fun toJson(
    writer: k5.g_2,
    customScalarAdapters: g5.m_2,
    value: BasicImage
  ) {
    // Always writes key before url, whatever order they were read in.
    writer.name("key")
    g5.b_2.i.toJson(writer, customScalarAdapters, value.key)
    writer.name("url")
    g5.b_2.i.toJson(writer, customScalarAdapters, value.url)
  }
}
