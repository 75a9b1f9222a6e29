/*
 * Converts PageCapabilities values to and from a single JSON string. fromJson reads the string
 * through NonNullStringReader and passes it to PageCapabilities.decode, and toJson writes
 * obj.value back unchanged, so one round trip gives the same string.
 */
package app.adapter

import app.artwork2.PageCapabilities
import app.graphql.adapters.NonNullStringReader

object ObjectIdScalarAdapter : g5.a_2<PageCapabilities> {
  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): PageCapabilities {
    val objectId = NonNullStringReader.readNonNullString(reader, "reader",
        customScalarAdapters, "customScalarAdapters")
    return PageCapabilities.decode(objectId)
  }

  override fun toJson(writer: k5.g_2, customScalarAdapters: g5.m_2, value: PageCapabilities) {
    val obj = value as PageCapabilities
    val objectId = obj.value
    writer.value(objectId)
  }

}
