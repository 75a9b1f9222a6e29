/*
 * Reads and writes an Artwork2 as a JSON object with the fields key and url, passing both through
 * the same g5.b_2 field adapter in each direction.
 */
package app.graphql3

public object ArtworkAdapter : g5.a_2<Artwork2> {
  private val RESPONSE_NAMES: List<String> = listOf("key", "url")

  public override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): Artwork2 {
    var key: String? = null
    var url: String? = null
    // Reads fields until selectName returns an index outside RESPONSE_NAMES; a field that never
    // appears stays null, and a field seen twice keeps its last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> key = g5.b_2.i.fromJson(reader, customScalarAdapters)
        1 -> url = g5.b_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Artwork2(
      key = key,
      url = url,
    )
  }

  public override fun toJson(
    writer: k5.g_2,
    customScalarAdapters: g5.m_2,
    value: Artwork2
  ) {
    // Always writes key then url, whatever order they were read in.
    writer.name("key")
    g5.b_2.i.toJson(writer, customScalarAdapters, value.key)
    writer.name("url")
    g5.b_2.i.toJson(writer, customScalarAdapters, value.url)
  }
}
