/*
 * Rejects every use of this Adapter<Any>: reading throws the error from
 * FieldErrorFactory.newFieldError, and writing cannot complete normally.
 */
package app.adapter

import app.graphql.adapters.FieldErrorFactory
import app.util.Checks
import g5.Adapter
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object NoOutputAdapterF : Adapter<Any> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Any {
    throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Any,
  ) {
    // Checks.requireNoOutput sees the value before anything else; should it return, the
    // NullPointerException below ends the call.
    Checks.requireNoOutput(`value`)
    // This input type is never written; reaching here always fails.
    throw NullPointerException()
  }
}
