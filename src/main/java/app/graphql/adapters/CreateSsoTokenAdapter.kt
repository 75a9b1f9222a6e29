/*
 * Converts CreateSsoTokenData to and from JSON through one string field, createSSOToken. fromJson
 * collects the field in a select loop and requires it. toJson writes the same name and then the
 * value.
 */
package app.graphql.adapters

import app.graphql.CreateSsoTokenData
import k5.JsonReader
import k5.JsonWriter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters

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

    // createSsoToken!! throws NullPointerException when the loop ends without selecting index 0.
    // If index 0 comes up more than once, the last read value is the one used.
    return CreateSsoTokenData(
        createSSOToken = createSsoToken!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateSsoTokenData) {
    writer.name("createSSOToken")
    Adapters.a.toJson(writer, customScalarAdapters, value.createSSOToken)
  }
}
