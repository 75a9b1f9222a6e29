/*
 * Reads an object in two passes. The single key in RESPONSE_FIELDS is read as a string into
 * typeName, and then the reader is rewound. PlayerCentricEntriesAdapter2 then parses the whole
 * object into onNGPLeaderboard only when possibleTypes accepts typeName. The key, the check
 * message and the type name all come from UnityPlayerActivity.adjustValue calls. toJson writes the
 * key, then the fragment if there is one.
 */
package app.graphql.adapters

import app.graphql.PreviousOccurrenceValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.unity3d.player.UnityPlayerActivity

internal object TypedFragmentAdapter : Adapter<PreviousOccurrenceValue> {

  /**
   * toJson passes the same argument to adjustValue, so the key read and the key written agree
   * whenever that call gives equal results.
   */
  private val RESPONSE_FIELDS = listOf(
    UnityPlayerActivity.adjustValue("312F19181E0409041F0B")
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrenceValue {
    var typeName: kotlin.String? = null

    while(true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing value throws IllegalStateException. Its message is built by adjustValue only when
    // the check fails, since check evaluates the lambda lazily.
    check(typeName != null) {
      UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005")
    }
    // Read the object again from the start for the fragment when the type matches.
    reader.rewind()

    // If typeName is not among the possible types, onNGPLeaderboard is null.
    return PreviousOccurrenceValue(
      typename = typeName,
      onNGPLeaderboard = if (possibleTypes(UnityPlayerActivity.adjustValue("20373D2D0B000300000C1F0C130A")).evaluate(customScalarAdapters.variables(), typeName)) PlayerCentricEntriesAdapter2.fromJson(reader, customScalarAdapters) else null
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOccurrenceValue) {
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    
    // With a null fragment, only the key and typeName are written.
    if (value.onNGPLeaderboard != null) {
      PlayerCentricEntriesAdapter2.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
    }}
}
