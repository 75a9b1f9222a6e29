package app.graphql.adapters

import app.graphql.RenewSsoTokenResult
import g5.Adapter
import g5.CustomScalarAdapters
import g5.StringAdapter
import g5.evaluate
import g5.possibleTypes
import k5.JsonReader
import k5.JsonWriter

/**
 * Reads the SSO-token renewal result: __typename, then the new token or the reason it was not
 * renewed, from the same object.
 */
object AvatarAdapter : Adapter<RenewSsoTokenResult> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenewSsoTokenResult {
    var typename: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    check(typename != null) { "__typename was not found" }

    reader.rewind()
    val renewed = if (possibleTypes("SSOTokenRenewed").evaluate(customScalarAdapters.variables(), typename)) {
      SingleFieldAdapter.fromJson(reader, customScalarAdapters)
    } else null
    reader.rewind()
    val notRenewed = if (possibleTypes("SSOTokenNotRenewed").evaluate(customScalarAdapters.variables(), typename)) {
      ReasonAdapter.fromJson(reader, customScalarAdapters)
    } else null
    return RenewSsoTokenResult(typename, renewed, notRenewed)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenewSsoTokenResult) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onSSOTokenRenewed?.let { SingleFieldAdapter.toJson(writer, customScalarAdapters, it) }
    value.onSSOTokenNotRenewed?.let { ReasonAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
