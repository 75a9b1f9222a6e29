/*
 * Converts the settings field of a response to and from Settings, with IdScopeAdapter handling
 * each element of the list. fromJson leaves settings null when the key is absent or null, and
 * toJson always writes the key.
 */
package app.graphql.adapters

import app.graphql.Setting
import app.graphql.Settings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object SettingsListAdapter : Adapter<Settings> {

  private val RESPONSE_FIELDS = listOf(
    "settings",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Settings {
    var settings: List<Setting?>? = null

    while(true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // Both the list and each element are nullable, so [null, {...}] is read as a two-entry
        // list whose first entry is null. Elements go through obj() without buffering.
        0 -> settings = IdScopeAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Settings(
      settings = settings
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Settings) {
    writer.name("settings")
    IdScopeAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.settings)
  }
}
