/*
 * Converts a RecaptchaConfiguration to and from a JSON object holding a string siteKey and an
 * integer timeoutMs. Fields are read in whatever order they arrive and written with siteKey first.
 */
package app.graphql.adapters

import app.graphql.RecaptchaConfiguration
import k5.JsonReader
import k5.JsonWriter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters

object CaptchaConfigAdapter : Adapter<RecaptchaConfiguration> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "siteKey",
    "timeoutMs"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecaptchaConfiguration {
    var siteKey: kotlin.String? = null
    var timeoutMs: kotlin.Int? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> siteKey = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> timeoutMs = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Both fields are required, so if either one was absent, !! throws a NullPointerException
    // instead of building a partial configuration. A repeated field keeps its last value.
    return RecaptchaConfiguration(
      siteKey = siteKey!!,
      timeoutMs = timeoutMs!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecaptchaConfiguration) {
    writer.name("siteKey")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.siteKey)
    writer.name("timeoutMs")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.timeoutMs)
  }
}
