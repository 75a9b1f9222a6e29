/*
 * Reads and writes an OnViewable as a JSON object with one nullable integer field, runtimeSec.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object OnViewableAdapter : Adapter<OnViewable> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnViewable {
    var runtimeSec: Int? = null
    while (true) {
      // Index 0 sets runtimeSec, and any other selectName result ends the loop, leaving runtimeSec
      // null if it was never read.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> runtimeSec = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnViewable(
      runtimeSec = runtimeSec,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnViewable
  ) {
    // The field name is written even when runtimeSec is null; the nullable adapter then handles
    // the null value.
    writer.name("runtimeSec")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.runtimeSec)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "runtimeSec",
  )
}
