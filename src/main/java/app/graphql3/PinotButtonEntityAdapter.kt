/*
 * Converts a PinotHawkinsButton: fromJson collects __typename, displayString and onPress by their
 * RESPONSE_FIELDS index, then builds the button, and toJson writes the same three names in the
 * same order.
 */
package app.graphql3

/** Adapter for [PinotHawkinsButton] */
object PinotButtonEntityAdapter : g5.a_2<PinotHawkinsButton> {
  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): PinotHawkinsButton {
    var typename: String? = null
    var displayString: String? = null
    var onPress: OnPress? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> typename = g5.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> displayString = g5.b_2.i.fromJson(reader, customScalarAdapters)
        // onPress is read through TypedNodeAdapter wrapped by g5.b_2.c with true, the same
        // wrapping that toJson uses.
        2 -> onPress = g5.b_2.c(TypedNodeAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // typename and onPress are required: if either was never read, !! throws a
    // NullPointerException, while displayString may stay null.
    return PinotHawkinsButton(
      typename = typename!!,
      displayString = displayString,
      onPress = onPress!!,
    )
  }

  override fun toJson(writer: k5.g_2, customScalarAdapters: g5.m_2, value: PinotHawkinsButton) {
    writer.name("__typename")
    g5.b_2.a.toJson(writer, customScalarAdapters, value.typename)
    writer.name("displayString")
    g5.b_2.i.toJson(writer, customScalarAdapters, value.displayString)
    writer.name("onPress")
    g5.b_2.c(TypedNodeAdapter, true).toJson(writer, customScalarAdapters, value.onPress)
  }

  private val RESPONSE_FIELDS: List<String> = listOf(
    "__typename",
    "displayString",
    "onPress",
  )
}
