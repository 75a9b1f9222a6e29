/*
 * Round-trips the IdWrapper scalar through a JSON string. fromJson reads the text with
 * NonNullStringReader and builds the wrapper with IdWrapper.decode, and toJson writes the
 * wrapper's value field back out.
 */
package app.adapter

import app.artwork2.IdWrapper
import app.graphql.adapters.NonNullStringReader

object StringValueAdapter2 : g5.a_2<IdWrapper> {
  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): IdWrapper {
    val objectId = NonNullStringReader.readNonNullString(reader, "reader",
        customScalarAdapters, "customScalarAdapters")
    return IdWrapper.decode(objectId)
  }

  override fun toJson(writer: k5.g_2, customScalarAdapters: g5.m_2, value: IdWrapper) {
    val obj = value as IdWrapper
    val objectId = obj.value
    writer.value(objectId)
  }

}
