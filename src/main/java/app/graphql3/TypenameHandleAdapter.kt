/*
 * Reads and writes a PublicIdentity. It has a required __typename and an optional handle parsed
 * through FullHandleAdapter, wrapped by b_2.c with false and then by b_2.b.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object TypenameHandleAdapter : a_2<PublicIdentity> {
  private val FIELD_NAMES = listOf("__typename", "handle")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      PublicIdentity {
    var __typename: String? = null
    // handle has no !! check, so when it is absent the identity is built with a null handle.
    // __typename, by contrast, must be present or the !! throws.
    var handle: Handle? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
        1 -> handle =
            b_2.b(b_2.c(FullHandleAdapter,
            false)).fromJson(reader, customScalarAdapters)
        else -> return PublicIdentity(__typename!!, handle)
      }
    }
  }

  fun writeTypenameHandle(
    writer: g_2,
    customScalarAdapters: m_2,
    value: PublicIdentity
  ) {
    writer.name("__typename")
    // The JSON key is __typename, but the value comes from the typename property.
    b_2.a.toJson(writer, customScalarAdapters, value.typename)
    writer.name("handle")
    // This must match the wrapper composition in fromJson so that the written handle reads back
    // the same way.
    b_2.b(b_2.c(FullHandleAdapter,
            false)).toJson(writer, customScalarAdapters, value.handle)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: PublicIdentity
  ) {
    writeTypenameHandle(writer, customScalarAdapters, value)
  }
}
