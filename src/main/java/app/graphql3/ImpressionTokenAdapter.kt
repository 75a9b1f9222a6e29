/*
 * Converts between JSON and ImpressionToken using the single key "impressionToken". fromJson
 * leaves the token null when the key is missing. toJson always writes the key and passes a null
 * token on to the value adapter.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object ImpressionTokenAdapter : Adapter<ImpressionToken> {
  const val SIZE = 8
  private val RESPONSE_NAMES = listOf("impressionToken")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ImpressionToken {
    var impressionToken: String? = null

    // A repeated key keeps the last value, and the loop stops at the first selectName result other
    // than 0.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> impressionToken = Adapters.i.fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }

    return ImpressionToken(
      impressionToken = impressionToken
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ImpressionToken
  ) {
    writer.name("impressionToken")
    Adapters.i.toJson(writer, customScalarAdapters, value.impressionToken)
  }
}
