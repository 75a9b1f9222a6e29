/*
 * Converts between a JSON string and IdValue. Reading takes a non-null string from
 * NonNullStringReader and builds the IdValue with IdValue.Companion.fromString. Writing emits the
 * IdValue's value property.
 */
package app.adapter

import app.artwork2.IdValue
import app.graphql.adapters.NonNullStringReader
import g5.Adapter
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object StringValueAdapter : Adapter<IdValue> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IdValue = IdValue.Companion.fromString(NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters"))

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IdValue,
  ) {
    writer.value(value.value)
  }
}
