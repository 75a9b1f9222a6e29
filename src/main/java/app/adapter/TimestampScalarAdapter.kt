/*
 * Converts the TimestampWrapper scalar to and from a JSON string. fromJson reads the raw text with
 * NonNullStringReader and calls TimestampWrapper.decode, and toJson writes obj.value as a plain
 * string without reformatting it.
 */
package app.adapter

import app.artwork2.TimestampWrapper
import app.graphql.adapters.NonNullStringReader

object TimestampScalarAdapter : g5.a_2<TimestampWrapper> {
  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): TimestampWrapper {
    val objectId = NonNullStringReader.readNonNullString(reader, "reader",
        customScalarAdapters, "customScalarAdapters")
    return TimestampWrapper.decode(objectId)
  }

  override fun toJson(writer: k5.g_2, customScalarAdapters: g5.m_2, value: TimestampWrapper) {
    val obj = value as TimestampWrapper
    val objectId = obj.value
    writer.value(objectId)
  }

}
