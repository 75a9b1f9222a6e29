/*
 * Neither reads nor writes: fromJson throws the factory-built field error, and toJson never
 * returns, whatever value of type Any it gets.
 */
package app.adapter

import app.graphql.adapters.FieldErrorFactory
import app.util.Checks
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object NoOutputAdapterG : Adapter<Any> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Any {
    // The argument names for reader and customScalarAdapters come from
    // UnityPlayerActivity.adjustValue; only the message is a plain literal.
    throw FieldErrorFactory.newFieldError(reader, UnityPlayerActivity.adjustValue("1C150C050B13"), customScalarAdapters, UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03"), "Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Any,
  ) {
    // A return from requireNoOutput still leads to the NullPointerException below.
    Checks.requireNoOutput(`value`)
    // This input type is never written; reaching here always fails.
    throw NullPointerException()
  }
}
