/*
 * Refuses both directions for an Adapter<Any>: fromJson throws the error built by
 * FieldErrorFactory.newFieldError, and toJson never returns normally.
 */
package app.adapter

import app.graphql.adapters.FieldErrorFactory
import app.util.Checks
import g5.Adapter
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object NoOutputAdapterA : Adapter<Any> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Any {
    throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Any,
  ) {
    // The value goes to Checks.requireNoOutput first; if that call returns, the
    // NullPointerException below is thrown.
    Checks.requireNoOutput(`value`)
    // This input type is never written; reaching here always fails.
    throw NullPointerException()
  }
}
