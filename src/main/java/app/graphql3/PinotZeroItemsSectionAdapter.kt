/*
 * Builds a NamedFragment in two passes: it first reads only __typename into name, then rewinds so
 * PageInfoAdapter reads the same object from the start into fragment, and toJson writes __typename
 * before PageInfoAdapter's fields.
 */
package app.graphql3

/** Adapter for [NamedFragment] */
object PinotZeroItemsSectionAdapter : g5.a_2<NamedFragment> {
  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): NamedFragment {
    var name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> name = g5.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws here, before the rewind, so PageInfoAdapter never runs.
    if (name == null) {
      throw IllegalStateException("__typename was not found")
    }

    reader.rewind()
    val pageInfo = PageInfoAdapter.fromJson(reader, customScalarAdapters)
    return NamedFragment(
      name = name,
      fragment = pageInfo,
    )
  }

  override fun toJson(writer: k5.g_2, customScalarAdapters: g5.m_2, value: NamedFragment) {
    writer.name("__typename")
    g5.b_2.a.toJson(writer, customScalarAdapters, value.name)
    PageInfoAdapter.toJson(writer, customScalarAdapters, value.fragment)
  }

  private val RESPONSE_FIELDS: List<String> = listOf(
    "__typename",
  )
}
