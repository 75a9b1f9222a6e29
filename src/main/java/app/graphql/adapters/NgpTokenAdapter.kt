package app.graphql.adapters

import app.graphql.NgpToken
import g5.Adapter
import g5.CustomScalarAdapters
import g5.StringAdapter
import k5.JsonReader
import k5.JsonWriter

/**
 * The limits of an access check: the token that carries them.
 */
object NgpTokenAdapter : Adapter<NgpToken> {
  private val RESPONSE_NAMES = listOf("ngpToken")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpToken {
    var ngpToken: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      ngpToken = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    return NgpToken(ngpToken!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpToken) {
    writer.name("ngpToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
  }
}
