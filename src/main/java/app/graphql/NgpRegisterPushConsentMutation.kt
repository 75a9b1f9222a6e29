/*
 * Describes a persisted GraphQL mutation that sends a push device token together with an app
 * version. serializeVariables writes pushDeviceToken and then appVersion. The reply is parsed by
 * NullableNestedFieldAdapter wrapped through g5.b_2.d under a Mutation root field. Equality,
 * hashing and toString cover exactly the two strings, so instances with the same token and version
 * are interchangeable.
 */
package app.graphql

import app.graphql.adapters.NullableNestedFieldAdapter
import com.apollographql.apollo3.api.CompiledField

class NgpRegisterPushConsentMutation(
  val pushDeviceToken: String,
  val appVersion: String
) : g5.w_2<PushConsentData> {
  override fun name(): String = OPERATION_NAME

  override fun document(): String =
      throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun serializeVariables(writer: k5.g_2, customScalarAdapters: g5.m_2) {
    writer.name("pushDeviceToken")
    // Both variables are non-null strings, so one adapter instance serves both writes.
    val stringAdapter: g5.a_2<String> = g5.b_2.a
    stringAdapter.toJson(writer, customScalarAdapters, pushDeviceToken)
    writer.name("appVersion")
    stringAdapter.toJson(writer, customScalarAdapters, appVersion)
  }

  override fun adapter(): g5.a_2<PushConsentData> = g5.b_2.d(NullableNestedFieldAdapter, false, 1, null)

  override fun rootField(): CompiledField = compiledRoot("Mutation")

  override fun id(): String = OPERATION_ID

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NgpRegisterPushConsentMutation) {
      return false
    }
    return other.pushDeviceToken == this.pushDeviceToken && other.appVersion == this.appVersion
  }

  /**
   * The token hash is multiplied by 31 and the version hash is added, matching the two fields that
   * equals compares.
   */
  override fun hashCode(): Int {
    var result = pushDeviceToken.hashCode()
    result = 31 * result + appVersion.hashCode()
    return result
  }

  override fun toString(): String =
      "NgpRegisterPushConsentMutation(pushDeviceToken=$pushDeviceToken, appVersion=$appVersion)"

  companion object {
    val OPERATION_ID: String = "79006cd9-a5c9-49b7-a56a-e68c9f0a8fe0"

    val OPERATION_NAME: String = "NgpRegisterPushConsent"
  }
}
