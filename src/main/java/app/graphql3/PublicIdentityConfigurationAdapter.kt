package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * A profile's public identity configuration: the __typename picks the UPI configuration or the
 * feature-unavailable reason, both read from the same object.
 */
object PublicIdentityConfigurationAdapter : Adapter<PublicIdentityConfiguration> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicIdentityConfiguration {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) { "__typename was not found" }

    var upiConfiguration: UpiConfiguration? = null
    if (possibleTypes("UPIConfiguration").evaluate(customScalarAdapters.variables(), __typename)) {
      reader.rewind()
      upiConfiguration = HandleConfigurationAdapter.fromJson(reader, customScalarAdapters)
    }
    var featureUnavailable: FeatureUnavailable? = null
    if (possibleTypes("FeatureUnavailable").evaluate(customScalarAdapters.variables(), __typename)) {
      reader.rewind()
      featureUnavailable = ReasonAdapter3.fromJson(reader, customScalarAdapters)
    }
    return PublicIdentityConfiguration(__typename, upiConfiguration, featureUnavailable)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicIdentityConfiguration) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.upiConfiguration?.let { HandleConfigurationAdapter.toJson(writer, customScalarAdapters, it) }
    value.featureUnavailable?.let { ReasonAdapter3.toJson(writer, customScalarAdapters, it) }
  }
}
