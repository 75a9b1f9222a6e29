/*
 * Converts a Tag to and from JSON through its three nullable fields, id, displayName and
 * isDisplayable, each with its own g5.b_2 adapter; toJson writes all three names in list order and
 * passes null values on to those adapters.
 */
package app.graphql3

object DisplayableItemAdapter : g5.a_2<Tag> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "displayName",
    "isDisplayable"
  )

  /**
   * Nothing is required here, so any absent field stays null. No reader.rewind() call or type test
   * happens.
   */
  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): Tag {
    var id: Int? = null
    var displayName: String? = null
    var isDisplayable: Boolean? = null

    // An index of 1 sets displayName and the loop goes on; a repeated name keeps its later value,
    // and any index other than 0, 1 or 2 stops reading.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = g5.b_2.k.fromJson(reader, customScalarAdapters)
        1 -> displayName = g5.b_2.i.fromJson(reader, customScalarAdapters)
        2 -> isDisplayable = g5.b_2.l.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Tag(
      id = id,
      displayName = displayName,
      isDisplayable = isDisplayable
    )
  }

  override fun toJson(
    writer: k5.g_2,
    customScalarAdapters: g5.m_2,
    `value`: Tag,
  ) {
    writer.name("id")
    g5.b_2.k.toJson(writer, customScalarAdapters, value.id)
    writer.name("displayName")
    g5.b_2.i.toJson(writer, customScalarAdapters, value.displayName)
    writer.name("isDisplayable")
    g5.b_2.l.toJson(writer, customScalarAdapters, value.isDisplayable)
  }
}
