/*
 * Builds a ConfigurationHolder from one JSON object in two passes. The first pass reads a type
 * name and an optional sections connection. It then rewinds the reader so
 * PinotSectionSummaryAdapter can read the summary fields from the same object. toJson keeps that
 * order: it writes its own two fields, then appends the summary's fields to the same object, so
 * both adapters share one set of braces.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object PageSectionsAdapter : Adapter<ConfigurationHolder> {
  private val KEYS: List<String> = listOf(
    UnityPlayerActivity.adjustValue("312F19181E0409041F0B"),
    "sections",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfigurationHolder {
    var typeName: String? = null
    var connection: Sections? = null
    while (true) {
      when (reader.selectName(KEYS)) {
        0 -> typeName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> connection = Adapters.nullable(Adapters.obj(ConnectionAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing type name fails with IllegalStateException before the second pass starts.
    check(typeName != null) {
      UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005")
    }
    // Read the same object again for the fragment's fields
    reader.rewind()
    val featureConfig = PinotSectionSummaryAdapter.fromJson(reader, customScalarAdapters)

    return ConfigurationHolder(
      typeName = typeName,
      connection = connection,
      featureConfig = featureConfig
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ConfigurationHolder) {
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typeName)

    writer.name(UnityPlayerActivity.adjustValue("1D150E15070E0916"))
    Adapters.nullable(Adapters.obj(ConnectionAdapter)).toJson(writer, customScalarAdapters, value.connection)

    PinotSectionSummaryAdapter.toJson(writer, customScalarAdapters, value.featureConfig)
  }
}
