package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * A handle configuration: the __typename picks the handle constraints or the reason the
 * configuration is unavailable, both read from the same object.
 */
object ConfigurationHandleAdapter : Adapter<HandleConfiguration2> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HandleConfiguration2 {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) { "__typename was not found" }

    var handleConfiguration: UpiHandleConfiguration? = null
    if (possibleTypes("UPIHandleConfiguration").evaluate(customScalarAdapters.variables(), __typename)) {
      reader.rewind()
      handleConfiguration = HandleConstraintsAdapter.fromJson(reader, customScalarAdapters)
    }
    var unavailable: FeatureUnavailable? = null
    if (possibleTypes("FeatureConfigurationUnavailable").evaluate(customScalarAdapters.variables(), __typename)) {
      reader.rewind()
      unavailable = ReasonAdapter3.fromJson(reader, customScalarAdapters)
    }
    return HandleConfiguration2(__typename, handleConfiguration, unavailable)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HandleConfiguration2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typeName)
    value.onUPIHandleConfiguration?.let { HandleConstraintsAdapter.toJson(writer, customScalarAdapters, it) }
    value.onFeatureConfigurationUnavailable?.let { ReasonAdapter3.toJson(writer, customScalarAdapters, it) }
  }
}
