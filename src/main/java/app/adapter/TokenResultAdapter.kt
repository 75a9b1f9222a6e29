/*
 * Writes an AcquisitionRecaptchaResult as up to three optional pairs, token, error and durationMs,
 * in that order; any Absent property is skipped entirely, and fromJson always throws.
 */
package app.adapter

import app.artwork2.AcquisitionRecaptchaResult
import app.graphql.adapters.FieldErrorFactory
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import k5.JsonReader
import k5.JsonWriter

public object TokenResultAdapter : Adapter<AcquisitionRecaptchaResult> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AcquisitionRecaptchaResult {
    throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AcquisitionRecaptchaResult,
  ) {
    // Example: token Present, error Absent and durationMs Present give just the token and
    // durationMs pairs. token and error both go through Adapters.i, while durationMs uses
    // Adapters.k.
    if (value.token is Optional.Present) {
      writer.name("token")
      Adapters.present(Adapters.i).toJson(writer, customScalarAdapters, value.token)
    }
    if (value.error is Optional.Present) {
      writer.name("error")
      Adapters.present(Adapters.i).toJson(writer, customScalarAdapters, value.error)
    }
    if (value.durationMs is Optional.Present) {
      writer.name("durationMs")
      Adapters.present(Adapters.k).toJson(writer, customScalarAdapters, value.durationMs)
    }
  }
}
