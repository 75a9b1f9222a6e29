package app.graphql.adapters

import app.graphql.AccessToken
import app.graphql.NgpAccess
import app.graphql.PrivacyEntry
import com.apollographql.apollo3.api.NullableDoubleAdapter
import g5.Adapter
import g5.CustomScalarAdapters
import g5.nullable
import g5.obj
import k5.JsonReader
import k5.JsonWriter

/**
 * Granted access: when the token expires, the renewed access token if any, and the limits.
 */
object TokenRenewalAdapter : Adapter<NgpAccess> {
  private val RESPONSE_NAMES = listOf("ngpTokenExpirationEpoch", "renewedAccessToken", "limits")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpAccess {
    var expiration: Double? = null
    var renewedAccessToken: AccessToken? = null
    var limits: PrivacyEntry? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> expiration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        1 -> renewedAccessToken = StringValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> limits = LimitsResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return NgpAccess(expiration, renewedAccessToken, limits!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpAccess) {
    writer.name("ngpTokenExpirationEpoch")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ngpTokenExpirationEpoch)
    writer.name("renewedAccessToken")
    StringValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.renewedAccessToken)
    writer.name("limits")
    LimitsResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.limits)
  }
}
