package app.graphql.adapters

import app.graphql.CreateSsoTokenData
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.runtime.Adapter
import app.graphql.runtime.Adapters
import app.graphql.runtime.CustomScalarAdapters

/**
 * Maps the createSSOToken field to CreateSsoTokenData. The JSON name keeps the uppercase SSO, but
 * the Kotlin property does not.
 */
object CreateSsoTokenAdapter : Adapter<CreateSsoTokenData> {
  private val FIELD_NAMES = listOf("createSSOToken")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSsoTokenData {
    var createSsoToken: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> createSsoToken = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // createSsoToken!! throws when the field is absent, so a missing value fails the whole parse.
    return CreateSsoTokenData(
        createSsoToken = createSsoToken!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateSsoTokenData) {
    writer.name("createSSOToken")
    Adapters.a.toJson(writer, customScalarAdapters, value.createSsoToken)
  }
}
