/*
 * Turns an object into a CurrentSnapshot by reading __typename and then rereading the whole object
 * with app.graphql3.TimestampedIdAdapter into snapshotLite. Encoding writes __typename and lets
 * TimestampedIdAdapter.writeFields add the fragment's fields beside it.
 */
package app.graphql.adapters

object TypenameWithFragmentAdapter : g5.Adapter<app.graphql.CurrentSnapshot> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: k5.JsonReader, customScalarAdapters: g5.CustomScalarAdapters):
      app.graphql.CurrentSnapshot {
    var __typename: String? = null
    // The loop stops at the first result other than 0, so __typename must be found before that
    // point for the check below to pass.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = g5.Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (__typename == null) {
      throw IllegalStateException("__typename was not found".toString())
    }
    reader.rewind()

    // The fragment is read from the same object again, starting after the rewind
    val timestampedId =
        app.graphql3.TimestampedIdAdapter.fromJson(reader, customScalarAdapters)

    return app.graphql.CurrentSnapshot(
        __typename = __typename,
        snapshotLite = timestampedId
    )
  }

  override fun toJson(
    writer: k5.JsonWriter,
    customScalarAdapters: g5.CustomScalarAdapters,
    `value`: app.graphql.CurrentSnapshot
  ) {
    writer.name("__typename")
    g5.Adapters.a.toJson(writer, customScalarAdapters,
        value.__typename)
    app.graphql3.TimestampedIdAdapter.writeFields(writer, customScalarAdapters,
        value.snapshotLite)
  }
}
