/*
 * Converts a FeatureUnavailable to and from a JSON object whose only field is reason. The field is
 * optional in both directions.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object ReasonAdapter3 : Adapter<FeatureUnavailable> {
  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): FeatureUnavailable {
    var reason: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // A JSON null here, or a missing key, leaves reason as null.
        0 -> reason = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // There is no !! here, so an empty object still yields FeatureUnavailable(reason = null).
    return FeatureUnavailable(
      reason = reason
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeatureUnavailable
  ) {
    writeFields(writer, customScalarAdapters, value)
  }

  public fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeatureUnavailable
  ) {
    // The key is written even when reason is null, and its value is then a JSON null.
    writer.name("reason")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
  }

  private val FIELD_NAMES: List<String> = listOf("reason")
}
