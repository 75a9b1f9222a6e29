/*
 * Writes a SingleValueInput to request JSON as one required string field taken from playerId, and
 * rejects reading. The key and error names come from UnityPlayerActivity.adjustValue.
 */
package app.adapter

import app.artwork2.SingleValueInput
import app.graphql.adapters.FieldErrorFactory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.unity3d.player.UnityPlayerActivity

internal object SingleValueAdapter : Adapter<SingleValueInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SingleValueInput {
    // The name arguments for this error are computed by adjustValue; only the message is literal.
    throw FieldErrorFactory.newFieldError(reader, UnityPlayerActivity.adjustValue("1C150C050B13"),
        customScalarAdapters, UnityPlayerActivity.adjustValue(
        "0D051E15010C34061302111F200A001711171C03"), "Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: SingleValueInput) {
    // No Optional check guards this key, so every serialized SingleValueInput contains it.
    writer.name(UnityPlayerActivity.adjustValue("1E1C0C180B132E01"))
    // StringAdapter is the non-null string adapter, so playerId has to be a real String here and
    // never null.
    StringAdapter.toJson(writer, customScalarAdapters, `value`.playerId)
  }
}
