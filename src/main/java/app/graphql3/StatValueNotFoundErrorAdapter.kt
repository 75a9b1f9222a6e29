/*
 * Reads and writes NgpStatValueNotFoundError, which carries only its __typename string.
 */
package app.graphql3

public object StatValueNotFoundErrorAdapter: g5.Adapter<NgpStatValueNotFoundError> {
  override fun fromJson(reader: k5.JsonReader, customScalarAdapters: g5.CustomScalarAdapters): NgpStatValueNotFoundError {
    var __typename: kotlin.String? = null

    while(true) {
      when(reader.selectName(NAMES)) {
        // Index 0 is the only handled case; any other selectName result ends the loop.
        0 -> __typename = g5.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A payload without __typename leaves the local null, so !! throws NullPointerException.
    return NgpStatValueNotFoundError(
      __typename = __typename!!
    )
  }

  override fun toJson(writer: k5.JsonWriter, customScalarAdapters: g5.CustomScalarAdapters, value: NgpStatValueNotFoundError) {
    writer.name("__typename")
    g5.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }

  private val NAMES: kotlin.collections.List<kotlin.String> = listOf("__typename")
}
