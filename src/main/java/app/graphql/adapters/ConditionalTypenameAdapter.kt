/*
 * Decodes a PlayerResetPreferredLanguageResult by first finding __typename and then rewinding.
 * PreferredLanguageAdapter or DescriptionAdapter9 then reads the same object, each depending on a
 * condition built from its type name (NGPPlayer_ResetPreferredLanguageSuccess or
 * NGPPlayer_ResetPreferredLanguageError), the operation variables and that typename. Encoding
 * writes __typename followed by the fields of whichever branch objects are non-null.
 */
package app.graphql.adapters

object ConditionalTypenameAdapter : g5.Adapter<app.graphql.PlayerResetPreferredLanguageResult> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: k5.JsonReader, customScalarAdapters: g5.CustomScalarAdapters):
      app.graphql.PlayerResetPreferredLanguageResult {
    var __typename: String? = null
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
    // The check passes g5.i_2.c of the type name, customScalarAdapters.variables() and the
    // __typename just read to g5.i_2.a. When it is false, onSuccess stays null and
    // PreferredLanguageAdapter reads nothing.
    var onSuccess: app.graphql.ResetPreferredLanguageSuccess? =
        if (g5.i_2.a(g5.i_2.c("NGPPlayer_ResetPreferredLanguageSuccess"), customScalarAdapters.variables(), __typename)) {
      PreferredLanguageAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    reader.rewind()
    var onError: app.graphql.ResetPreferredLanguageError? =
        if (g5.i_2.a(g5.i_2.c("NGPPlayer_ResetPreferredLanguageError"), customScalarAdapters.variables(), __typename)) {
      DescriptionAdapter9.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    return app.graphql.PlayerResetPreferredLanguageResult(
      __typename = __typename,
      onSuccess = onSuccess,
      onError = onError
    )
  }

  override fun toJson(
    writer: k5.JsonWriter,
    customScalarAdapters: g5.CustomScalarAdapters,
    `value`: app.graphql.PlayerResetPreferredLanguageResult
  ) {
    writer.name("__typename")
    g5.Adapters.a.toJson(writer, customScalarAdapters,
        value.__typename)
    // A null branch contributes nothing, so a result with both branches null serializes as the
    // typename alone.
    if (value.onSuccess != null) {
      PreferredLanguageAdapter.toJson(writer, customScalarAdapters,
          value.onSuccess)
    }
    if (value.onError != null) {
      DescriptionAdapter9.toJson(writer, customScalarAdapters,
          value.onError)
    }
  }
}
