/*
 * Writes a StatSubmitInput as three name/value pairs built from statDefinitionName, statValue and
 * idempotentKey. None of them is Optional, so all three are written on every call, in that order.
 * fromJson always throws.
 */
package app.adapter

import app.artwork2.StatSubmitInput
import app.graphql.adapters.FieldErrorFactory
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object TripleStringAdapter : Adapter<StatSubmitInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StatSubmitInput {
    throw FieldErrorFactory.newFieldError(reader, UnityPlayerActivity.adjustValue("1C150C050B13"), customScalarAdapters, UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03"), "Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatSubmitInput,
  ) {
    // Each key name is produced at run time by UnityPlayerActivity.adjustValue. statValue goes
    // through Adapters.b, while the other two share Adapters.a.
    writer.name(UnityPlayerActivity.adjustValue("1D040C152A04010C1C0704040E002F060817"))
    Adapters.a.toJson(writer, customScalarAdapters, value.statDefinitionName)
    writer.name(UnityPlayerActivity.adjustValue("1D040C1538000B1017"))
    Adapters.b.toJson(writer, customScalarAdapters, value.statValue)
    writer.name(UnityPlayerActivity.adjustValue("0714080C1E0E13001C1A3B0818"))
    Adapters.a.toJson(writer, customScalarAdapters, value.idempotentKey)
  }
}
