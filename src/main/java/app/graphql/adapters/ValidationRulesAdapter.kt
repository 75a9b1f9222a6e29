/*
 * Converts between UserLoginIdRules and an object with three optional fields: two integer lengths
 * and a validation pattern string.
 */
package app.graphql.adapters

import app.graphql.UserLoginIdRules
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object ValidationRulesAdapter : Adapter<UserLoginIdRules> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserLoginIdRules {
    var _minLength: Int? = null
    var _maxLength: Int? = null
    var _validationPattern: String? = null
    // selectName indexes follow RESPONSE_NAMES, so a result of 1 fills _maxLength. The loop ends
    // on the first result with no branch.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _minLength = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _maxLength = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _validationPattern = Adapters.NullableStringAdapter.fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Values are passed through unchanged. For example, minLength 3 and maxLength 20 with no
    // pattern give UserLoginIdRules(3, 20, null).
    return UserLoginIdRules(_minLength, _maxLength, _validationPattern)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserLoginIdRules
  ) {
    // All three names are always written, even when their values are null.
    writer.name("minLength")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
    writer.name("maxLength")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
    writer.name("validationPattern")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
  }

  /**
   * Entry order must match the when branches: minLength at 0, maxLength at 1 and validationPattern
   * at 2.
   */
  private val RESPONSE_NAMES: List<String> = listOf("minLength", "maxLength", "validationPattern")
}
