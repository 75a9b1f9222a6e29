package app.adapter

import app.artwork2.HawkinsButtonInput
import app.graphql.adapters.FieldErrorFactory
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import k5.JsonReader
import k5.JsonWriter

public object BaseFieldAdapter : Adapter<HawkinsButtonInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HawkinsButtonInput {
    throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HawkinsButtonInput,
  ) {
    // An Absent base yields no key. A Present base always holds a value (the model's base is not
    // nullable), so the object adapter is not wrapped in nullable.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.present(Adapters.obj(CanHandleActionsAdapter, false))
          .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
