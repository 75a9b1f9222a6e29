package app.graphql.adapters

import app.graphql.RetryAfter
import g5.Adapter
import g5.CustomScalarAdapters
import g5.IntAdapter
import g5.StringAdapter
import k5.JsonReader
import k5.JsonWriter

/**
 * A suggested handle, with the time after which another suggestion may be asked for.
 */
object SuggestedHandleSuccessAdapter : Adapter<RetryAfter> {
  private val RESPONSE_NAMES = listOf("handle", "nextAvailableAfterMillis")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RetryAfter {
    var handle: String? = null
    var nextAvailableAfterMillis: Int? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> handle = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> nextAvailableAfterMillis = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return RetryAfter(handle!!, nextAvailableAfterMillis!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RetryAfter) {
    writer.name("handle")
    StringAdapter.toJson(writer, customScalarAdapters, value.handle)
    writer.name("nextAvailableAfterMillis")
    IntAdapter.toJson(writer, customScalarAdapters, value.nextAvailableAfterMillis)
  }
}
