/*
 * Wraps the optional upiHandleAvailability object in UpiHandleAvailabilityData.
 * OptionalResultAdapter handles the nested object's own fields when reading and when writing.
 */
package app.graphql.adapters

import app.graphql.LabeledPair
import app.graphql.UpiHandleAvailabilityData
import k5.JsonReader
import k5.JsonWriter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters

object UpiHandleAvailabilityAdapter : Adapter<UpiHandleAvailabilityData> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "upiHandleAvailability"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpiHandleAvailabilityData {
    var upiHandleAvailability: LabeledPair? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only index 0 is recognised. If the field is absent or null, the result holds null, and
        // toJson later writes an explicit null under the same name.
        0 -> upiHandleAvailability =
            Adapters.nullable(Adapters.obj(OptionalResultAdapter, true)).fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    return UpiHandleAvailabilityData(
      upiHandleAvailability = upiHandleAvailability
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: UpiHandleAvailabilityData) {
    writer.name("upiHandleAvailability")
    Adapters.nullable(Adapters.obj(OptionalResultAdapter, true)).toJson(writer,
        customScalarAdapters, value.upiHandleAvailability)
  }
}
