/*
 * Describes the NgpRenewSSOToken mutation to the g5 operation interface. It supplies a fixed name
 * and id, writes one ssoToken variable, and returns an adapter that parses responses into
 * NgpRenewSsoTokenData. The root field is compiled from the Mutation type. A caller serializes the
 * variables with serializeVariables and reads the result through adapter().
 */
package app.graphql

import app.graphql.adapters.WrappedAvatarAdapter
import g5.CustomScalarAdapters
import g5.Mutation
import g5.StringAdapter
import g5.obj
import com.apollographql.apollo3.api.CompiledField

data class NgpRenewSsoTokenMutation(val ssoToken : String) : Mutation<NgpRenewSsoTokenData> {

  override fun name(): String = "NgpRenewSSOToken"
  override fun rootField(): CompiledField = compiledRoot("Mutation")

  override fun id(): String = "50cc3cb8-576b-42d4-8993-89f3710cf63d"

  /**
   * Always throws IllegalStateException through error. Only id() identifies this operation.
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun serializeVariables(
    writer: k5.JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // The field name must be written before its value. The token is then written as a plain JSON
    // string.
    writer.name("ssoToken")
    StringAdapter.toJson(writer, customScalarAdapters, ssoToken)
  }
  override fun adapter(): g5.Adapter<NgpRenewSsoTokenData> = WrappedAvatarAdapter.obj()

  override fun toString(): String = "NgpRenewSSOTokenMutation(ssoToken=${ssoToken})"
}
