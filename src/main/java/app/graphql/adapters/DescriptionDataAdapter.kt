/*
 * Converts between an object with one optional description string and SavePreferredLanguageError.
 */
package app.graphql.adapters

import app.graphql.SavePreferredLanguageError
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object DescriptionDataAdapter : Adapter<SavePreferredLanguageError> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SavePreferredLanguageError {
    var _description: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A nullable string adapter is used because SavePreferredLanguageError takes String?.
        0 -> _description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If description never appears, _description stays null and the result carries null instead of
    // failing.
    return SavePreferredLanguageError(_description)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SavePreferredLanguageError
  ) {
    // The description name is written even when the value is null, so the output always has the
    // field.
    writer.name("description")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }

  private val RESPONSE_NAMES: List<String> = listOf("description")
}
