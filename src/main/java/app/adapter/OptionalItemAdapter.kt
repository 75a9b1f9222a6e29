/*
 * Writes an OptionalItemInput to request JSON as at most one array field, built from
 * canHandleEntityKinds, and throws on any read. The JSON key and the error's name arguments are
 * all computed by UnityPlayerActivity.adjustValue.
 */
package app.adapter

import app.artwork2.OptionalItemInput
import app.graphql.adapters.FieldErrorFactory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.unity3d.player.UnityPlayerActivity

internal object OptionalItemAdapter : Adapter<OptionalItemInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionalItemInput {
    // Always throws; the type is never parsed from a response.
    throw FieldErrorFactory.newFieldError(reader, UnityPlayerActivity.adjustValue("1C150C050B13"), customScalarAdapters, UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03"), "Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OptionalItemInput) {
    if (value.canHandleEntityKinds is Optional.Present) {
      // The key comes from adjustValue rather than from a literal, so it is set by that call's
      // result and not by the property name.
      writer.name(UnityPlayerActivity.adjustValue("0D1103290F0F0309172B1E19081A182C0C1C0A03"))
      // list() writes a JSON array with each element passed through CustomStringAdapterC, an empty
      // list yields [], and Present(null) yields null.
      CustomStringAdapterC.list().nullable().present().toJson(writer, customScalarAdapters, value.canHandleEntityKinds)
    }
  }
}
