/*
 * Describes one GraphQL mutation to the client runtime. It names the operation, returns a constant
 * id, writes its single string variable as one JSON member, and supplies the adapter that reads a
 * SessionPayload response. document() throws instead of returning query text, so any caller that
 * asks for the document gets an error.
 */
package app.graphql

import app.graphql.adapters.GamingTokenAdapter
import g5.a_2
import g5.b_2
import g5.m_2
import g5.w_2
import k5.g_2
import com.apollographql.apollo3.api.CompiledField

internal class WebsocketAccessTokenMutation(
  @JvmField val mslMasterTokenCbor: String
) : w_2<SessionPayload> {
  override fun rootField(): CompiledField = compiledRoot("Mutation")

  override fun id(): String = "1d93ffdd-9edd-4167-890d-95ca9761fbe9"

  /**
   * Calling this always throws IllegalStateException through error().
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "WebsocketAccessToken"

  /**
   * Writes the field name first and then the value through b_2.a, so the variable appears as one
   * name and value pair.
   */
  override fun serializeVariables(writer: g_2, customScalarAdapters: m_2) {
    writer.name("mslMasterTokenCbor")
    b_2.a.toJson(writer, customScalarAdapters, mslMasterTokenCbor)
  }

  override fun adapter(): a_2<SessionPayload> = b_2.d(GamingTokenAdapter, false, 1, null)

  /**
   * Two instances are equal when they carry the same token string, and hashCode uses that same
   * string.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WebsocketAccessTokenMutation) return false
    return mslMasterTokenCbor == other.mslMasterTokenCbor
  }

  override fun hashCode(): Int = mslMasterTokenCbor.hashCode()

  override fun toString(): String = buildString {
    append("WebsocketAccessTokenMutation(mslMasterTokenCbor=")
    append(mslMasterTokenCbor)
    append(')')
  }

  internal companion object
}
