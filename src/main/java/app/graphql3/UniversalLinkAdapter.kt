/*
 * Converts a SubGame: fromJson fills universalLinkUri and displaySubtitle by their RESPONSE_FIELDS
 * index, and toJson writes both names in that same order.
 */
package app.graphql3

/** Adapter for [SubGame] */
object UniversalLinkAdapter : g5.a_2<SubGame> {
  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): SubGame {
    var universalLinkUri: String? = null
    var displaySubtitle: String? = null
    while (true) {
      // Index 0 is universalLinkUri and index 1 is displaySubtitle, matching RESPONSE_FIELDS
      // order, so reordering that list without these branches swaps the two fields.
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> universalLinkUri = g5.b_2.i.fromJson(reader, customScalarAdapters)
        1 -> displaySubtitle = g5.b_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SubGame(
      universalLinkUri = universalLinkUri,
      displaySubtitle = displaySubtitle,
    )
  }

  override fun toJson(writer: k5.g_2, customScalarAdapters: g5.m_2, value: SubGame) {
    writer.name("universalLinkUri")
    g5.b_2.i.toJson(writer, customScalarAdapters, value.universalLinkUri)
    writer.name("displaySubtitle")
    g5.b_2.i.toJson(writer, customScalarAdapters, value.displaySubtitle)
  }

  private val RESPONSE_FIELDS: List<String> = listOf(
    "universalLinkUri",
    "displaySubtitle",
  )
}
