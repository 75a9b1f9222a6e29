/*
 * Maps the StringWrapper scalar to and from JSON: fromJson reads a string through
 * NonNullStringReader and hands it to StringWrapper.decode, and toJson writes the wrapped value
 * back as a bare JSON string.
 */
package app.adapter

import app.artwork2.StringWrapper
import app.graphql.adapters.NonNullStringReader

object IdScalarAdapter : g5.a_2<StringWrapper> {
  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): StringWrapper {
    val objectId = NonNullStringReader.readNonNullString(reader, "reader",
        customScalarAdapters, "customScalarAdapters")
    return StringWrapper.decode(objectId)
  }

  override fun toJson(writer: k5.g_2, customScalarAdapters: g5.m_2, value: StringWrapper) {
    val obj = value as StringWrapper
    val objectId = obj.value
    writer.value(objectId)
  }

}
