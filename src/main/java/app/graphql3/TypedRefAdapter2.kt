/*
 * Decodes a ScopedRequest by reading __typename first and then rewinding, so PlayerStatAdapter
 * parses the same object into payload. The write side emits __typename and then
 * PlayerStatAdapter's fields.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object TypedRefAdapter2 : a_2<ScopedRequest> {
  private val TYPENAME_FIELDS = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): ScopedRequest {
    var typename: String? = null
    while(true) {
      when (reader.selectName(TYPENAME_FIELDS)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException before PlayerStatAdapter is reached.
    check(typename != null) {
      "__typename was not found"
    }
    // Rewinding hands PlayerStatAdapter the fields that the typename scan already passed.
    reader.rewind()
    val config = PlayerStatAdapter.fromJson(reader, customScalarAdapters)
    return ScopedRequest(
        typename = typename,
        payload = config
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: ScopedRequest
  ) {
    writer.name("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.typename)
    PlayerStatAdapter.toJson(writer, customScalarAdapters, value.payload)
  }
}
