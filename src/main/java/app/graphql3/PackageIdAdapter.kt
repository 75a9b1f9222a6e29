/*
 * Reads and writes an AppInfo as a JSON object with a required "id" string and an optional
 * "packageName".
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object PackageIdAdapter : Adapter<AppInfo> {
  private val KEYS: List<String> = listOf(
    "id",
    "packageName",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppInfo {
    var id: String? = null
    var packageName: String? = null
    while (true) {
      when (reader.selectName(KEYS)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> packageName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the input has no "id" field, id stays null and the !! throws NullPointerException, so the
    // field is mandatory on read even though packageName may be missing.
    return AppInfo(
      id = id!!,
      packageName = packageName
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AppInfo) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("packageName")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.packageName)
  }
}
